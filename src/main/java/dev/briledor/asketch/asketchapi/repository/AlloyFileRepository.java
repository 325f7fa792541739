/*
 * In-memory store of parsed Alloy models, kept in a list for the bean's lifetime. create parses a
 * model file, turns each non-builtin signature into an Atom and appends the result. findByID and
 * update look files up by name, and create sets the name to the given path.
 */
package dev.briledor.asketch.asketchapi.repository;

import dev.briledor.asketch.asketchapi.models.AlloyFile;
import dev.briledor.asketch.asketchapi.models.Atom;

import edu.mit.csail.sdg.alloy4.A4Reporter;
import edu.mit.csail.sdg.alloy4.ErrorWarning;
import edu.mit.csail.sdg.ast.Sig;
import edu.mit.csail.sdg.parser.CompModule;
import edu.mit.csail.sdg.parser.CompUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Repository;

@Component
@Repository
public class AlloyFileRepository {
  
  List<AlloyFile> files = new ArrayList<AlloyFile>();

  /**
   * Prints each parser warning to standard output as it arrives.
   */
  A4Reporter reporter = new A4Reporter() {
    @Override public void warning(ErrorWarning msg) {
        System.out.println(msg.toString().trim()); System.out.flush(); }
  };

  // GET

  public List<AlloyFile> findAll() {
    return files;
  }

  // Get one file
  public AlloyFile findByID(String id) {
    // A linear scan where, after repeated create calls with one path, the first match wins and no
    // match yields null.
    for (AlloyFile file : files) {
      if (file.name().equals(id)) {
        return file;
      }
    }
    return null;
  }

  // POST
  public AlloyFile create(String filePath) {
    
    CompModule world = CompUtil.parseEverything_fromFile(reporter, null, filePath);

    // Start cycling through Sigs
    ArrayList<Atom> atoms = new ArrayList<Atom>();
    for (Sig sig : world.getAllReachableSigs()) {
      
      if (!sig.builtin) {
        Atom atom = new Atom(
                  sig.label,
                  sig.isEnum,
                  sig.isLone,
                  sig.isOne,
                  sig.isSome
                );
        
        atoms.add(atom);
      }

    }

    // The path doubles as the name, so later lookups must pass the exact path string given here.
    AlloyFile model = new AlloyFile(filePath, filePath, atoms);

    // Add model to list
    files.add(model);

    return model;
  }

  // UPDATE
  public void update(AlloyFile file, String id) {
    // For an unknown id, findByID returns null, indexOf gives -1 unless a null entry exists, and
    // set throws IndexOutOfBoundsException.
    files.set(files.indexOf(findByID(id)), file);
  }

}
