/*
 * Runs the main method with stdout captured and checks the printed user signatures, this/Node's
 * field type and multiplicity, and that univ is left out.
 */
package dev.briledor.asketch.asketchapi.repository;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AlloyAPITest {

  @Test
  void listsUserSigsOfSllWithTheirFields() {
    PrintStream out = System.out;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    System.setOut(new PrintStream(captured));
    try {
      AlloyAPI.main(new String[0]);
    } finally {
      // Restored in finally, so a failing run cannot leave later output going into the buffer.
      System.setOut(out);
    }
    assertThat(captured.toString())
        .contains("this/List", "this/Node", "this/Value", "Relations for this/Node",
            "\tnext\n\t\tType: {this/Node->this/Node}\n\t\tMultiplicity: lone this/Node")
        .doesNotContain("univ");
  }
}
