/*
 * Console program that parses a fixed Alloy model file and prints each user-declared signature's
 * flags and fields, with parser warnings echoed to standard output.
 */
package dev.briledor.asketch.asketchapi.repository;

import edu.mit.csail.sdg.alloy4.A4Reporter;
import edu.mit.csail.sdg.alloy4.ErrorWarning;
import edu.mit.csail.sdg.ast.Sig;
import edu.mit.csail.sdg.parser.CompModule;
import edu.mit.csail.sdg.parser.CompUtil;

public class AlloyAPI {
  
  public static void main(String[] args) {
    String file_name = "sll.als"; 
    A4Reporter rep = new A4Reporter() {
      @Override public void warning(ErrorWarning msg) {
          System.out.println(msg.toString().trim()); System.out.flush(); }
    };
    
    // The relative file name resolves against the process working directory.
    CompModule world = CompUtil.parseEverything_fromFile(rep, null, file_name);

    for (Sig sig : world.getAllReachableSigs()) {
      
      // Builtin sigs such as univ and Int are skipped, so only the model's own signatures print.
      if (!sig.builtin) {
        System.out.println("-----");
        System.out.println(sig.label);
        System.out.println("\tAbstract: " + sig.isAbstract);
        System.out.println("\tEnum: " + sig.isEnum);
        System.out.println("\tLone: " + sig.isLone);
        System.out.println("\tOne: " + sig.isOne);
        System.out.println("\tSome: " + sig.isSome);

        if (sig.getFields().size() != 0) {
          System.out.println("Relations for " + sig.label);
        }
        for (Sig.Field rel : sig.getFields()) {
          System.out.println("\t" + rel.label);
          System.out.println("\t\tType: " + rel.type());
          // Multiplicity is read from the field's declared expression, which carries keywords such
          // as lone or set with the target sig.
          System.out.println("\t\tMultiplicity: " + rel.decl().expr);
        }
      }
    }
  }
}
