package dev.briledor.asketch.asketchapi.controller;

import dev.briledor.asketch.asketchapi.models.AlloyFile;
import dev.briledor.asketch.asketchapi.repository.AlloyFileRepository;

import edu.mit.csail.sdg.alloy4.Err;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Hands the repository to HTTP. Ids and paths go as request parameters because paths hold slashes.
 */
@RestController
@RequestMapping("/files")
public class AlloyFileController {

  private final AlloyFileRepository repository;

  public AlloyFileController(AlloyFileRepository repository) {
    this.repository = repository;
  }

  // GET

  @GetMapping
  public List<AlloyFile> findAll() {
    return repository.findAll();
  }

  // Get one file; 404 when no stored file has this id
  @GetMapping(params = "id")
  public AlloyFile findByID(@RequestParam String id) {
    AlloyFile file = repository.findByID(id);
    if (file == null) {
      throw new ResponseStatusException(HttpStatus.NOT_FOUND, "No file with id " + id);
    }
    return file;
  }

  // POST: the path is read on the server, relative to where the service was started
  @PostMapping
  public AlloyFile create(@RequestParam String path) {
    // A missing or unparsable model surfaces as Err, which alloyError below turns into 400.
    return repository.create(path);
  }

  // UPDATE
  @PutMapping
  public void update(@RequestBody AlloyFile file, @RequestParam String id) {
    // Called only for its 404, so an unknown id is refused before the repository update runs.
    findByID(id);
    repository.update(file, id);
  }

  // A missing file or a syntax error in the model is the caller's fault, not the server's.
  @ExceptionHandler(Err.class)
  public ResponseEntity<String> alloyError(Err error) {
    // The body is Alloy's own message, so callers can see the reason; the test matches on its
    // wording.
    return ResponseEntity.badRequest().body(error.getMessage());
  }
}
