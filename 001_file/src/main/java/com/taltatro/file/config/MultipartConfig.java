/*
 * Builds the servlet multipart settings at startup. Uploaded parts get their temporary location in
 * a folder named uploadTempNotDel, which sits under the project folder that LocalFileUtil reports.
 */
package com.taltatro.file.config;

import com.taltatro.starter.web.util.LocalFileUtil;

import java.io.File;

import javax.servlet.MultipartConfigElement;

import org.springframework.boot.web.servlet.MultipartConfigFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MultipartConfig {
    @Bean
    public MultipartConfigElement multipartConfigElement() {
        String tempDir = LocalFileUtil.getProjectFolder() + File.separator +"uploadTempNotDel";
        File tempFile = new File(tempDir);
        // Creates the folder and any missing parents first, so the location handed to the factory
        // exists on disk.
        if(!tempFile.exists()){
            tempFile.mkdirs();
        }
        MultipartConfigFactory factory = new MultipartConfigFactory();
        factory.setLocation(tempDir);
        return factory.createMultipartConfig();
    }
}
