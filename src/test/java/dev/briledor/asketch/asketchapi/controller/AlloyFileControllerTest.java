/*
 * Drives the files endpoints through MockMvc against the full application context. It checks that
 * a model read from disk can be listed, fetched by id and replaced by a PUT body, and that unknown
 * ids and unreadable paths are refused with 404 and 400.
 */
package dev.briledor.asketch.asketchapi.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class AlloyFileControllerTest {

  @Autowired
  MockMvc mvc;

  @Test
  void createdFileIsListedFoundAndUpdated() throws Exception {
    mvc.perform(post("/files").param("path", "sll.als"))
        .andExpect(status().isOk())
        .andExpect(jsonPath("$.name").value("sll.als"))
        .andExpect(jsonPath("$.atoms[*].label").value(
            contains("this/List", "this/Node", "this/Value")));
    // Expects exactly one entry, so the repository must hold nothing else in this context when the
    // file is created.
    mvc.perform(get("/files"))
        .andExpect(jsonPath("$.length()").value(1))
        .andExpect(jsonPath("$[0].path").value("sll.als"));
    // The file is looked up by the same string, sll.als, that it was created from.
    mvc.perform(get("/files").param("id", "sll.als"))
        .andExpect(jsonPath("$.atoms.length()").value(3));

    // The body replaces the stored record: afterwards the same id returns the new path and an
    // empty atom list.
    mvc.perform(put("/files").param("id", "sll.als").contentType(MediaType.APPLICATION_JSON)
            .content("{\"name\":\"sll.als\",\"path\":\"moved.als\",\"atoms\":[]}"))
        .andExpect(status().isOk());
    mvc.perform(get("/files").param("id", "sll.als"))
        .andExpect(jsonPath("$.path").value("moved.als"))
        .andExpect(jsonPath("$.atoms.length()").value(0));
  }

  @Test
  void unknownIdAndUnparsableFileAreRefused() throws Exception {
    mvc.perform(get("/files").param("id", "none.als")).andExpect(status().isNotFound());
    // Refused with 404 before the body is used, because update looks the id up first.
    mvc.perform(put("/files").param("id", "none.als").contentType(MediaType.APPLICATION_JSON)
            .content("{\"atoms\":[]}"))
        .andExpect(status().isNotFound());
    // Expects none.als to be absent, so the Alloy Err reaches the controller's handler and becomes
    // a 400 carrying its message.
    mvc.perform(post("/files").param("path", "none.als"))
        .andExpect(status().isBadRequest())
        .andExpect(content().string(containsString("File cannot be found")));
  }
}
