/*
 * Record pairing a parsed model's name and path with its atoms.
 */
package dev.briledor.asketch.asketchapi.models;

import java.util.ArrayList;

public record AlloyFile (
  String name,
  String path,
  ArrayList atoms
) {}
