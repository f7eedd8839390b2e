// Stand-in for the platform's file service, which can't be had here. It serves every endpoint of the
// four Feign clients in com.taltatro.file.provider, keeping records in memory and content on disk.
package com.taltatro.stub.fileservice;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 文件服务的替身：默认端口19000，上下文路径/fileService，文件内容存放在file-service.folder下；
 * 这些设置都可以在命令行中修改，例如 --server.port=19001 --server.servlet.context-path=/files
 */
@SpringBootApplication
public class FileServiceApplication {

    /**
     * 默认的设置
     */
    public static Map<String, Object> defaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("server.port", 19000);
        defaults.put("server.servlet.context-path", "/fileService");
        defaults.put("spring.servlet.multipart.max-file-size", "10MB");
        defaults.put("spring.servlet.multipart.max-request-size", "10MB");
        return defaults;
    }

    public static void main(String[] args) {
        SpringApplication application = new SpringApplication(FileServiceApplication.class);
        application.setDefaultProperties(defaults());
        application.run(args);
    }
}
