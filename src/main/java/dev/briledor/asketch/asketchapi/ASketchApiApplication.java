/*
 * Starts the Spring Boot application, which component-scans this package and its subpackages.
 */
package dev.briledor.asketch.asketchapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ASketchApiApplication {

	public static void main(String[] args) {
		SpringApplication.run(ASketchApiApplication.class, args);
	}

}
