/*
 * Record holding a signature label plus its Alloy multiplicity keyword positions.
 */
package dev.briledor.asketch.asketchapi.models;

import edu.mit.csail.sdg.alloy4.Pos;

public record Atom (
  String label,
  Pos isEnum,
  Pos isLone,
  Pos isOne,
  Pos isSome
) {}
