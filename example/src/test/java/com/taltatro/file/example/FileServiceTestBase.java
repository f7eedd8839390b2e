/*
 * Shared Spring test base for the example. The static block runs once, when the class is loaded.
 * It creates the WORK temp folder and starts FileServiceApplication in this process on a free
 * port, keeping its content under WORK/service. @DynamicPropertySource then points
 * vciPlatform.fileServiceUrl at that port, so the autowired client utilities talk to it. newOwner,
 * newFile and dto build the owners, source files and DTOs that the tests upload.
 */
package com.taltatro.file.example;

import com.taltatro.file.clientutil.VciFileQueryClientUtil;
import com.taltatro.file.clientutil.VciFileServerClientUtil;
import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.starter.web.util.VciBaseUtil;
import com.taltatro.stub.fileservice.FileServiceApplication;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * 示例应用的Spring上下文，连接在本进程中启动的文件服务替身（空闲端口）
 */
@SpringBootTest(classes = FileExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.NONE)
abstract class FileServiceTestBase {
    static final Path WORK;
    static final ConfigurableApplicationContext SERVICE;

    static {
        try {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped.
            WORK = Files.createTempDirectory("fileServiceTest");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // defaults() supplies the /fileService context path and the 10MB multipart limits. The
        // command-line arguments take precedence over defaults, so port 0 replaces 19000 and
        // Spring binds any free port.
        SERVICE = new SpringApplicationBuilder(FileServiceApplication.class).properties(FileServiceApplication.defaults())
                .run("--server.port=0", "--file-service.folder=" + WORK.resolve("service"));
    }

    @DynamicPropertySource
    static void fileServiceUrl(DynamicPropertyRegistry registry) {
        // The supplier reads local.server.port, the port actually bound, when the test context
        // resolves the property, and appends the same /fileService context path.
        registry.add("vciPlatform.fileServiceUrl",
                () -> "http://localhost:" + SERVICE.getEnvironment().getProperty("local.server.port") + "/fileService");
    }

    @Autowired
    VciFileServerClientUtil serverClientUtil;
    @Autowired
    VciFileQueryClientUtil queryClientUtil;

    /**
     * 新的业务对象主键
     */
    static String newOwner() {
        return VciBaseUtil.getPk();
    }

    /**
     * 写入随机内容的文件
     */
    static Path newFile(String relativePath, int size) throws IOException {
        byte[] bytes = new byte[size];
        // The generator is seeded with size, so two files of equal size get identical bytes and
        // content depends on size alone.
        new Random(size).nextBytes(bytes);
        // Each call uses its own new subfolder of WORK named by a fresh pk, so equal relative
        // paths never collide. relativePath may itself contain subfolders.
        Path file = WORK.resolve(VciBaseUtil.getPk()).resolve(relativePath);
        Files.createDirectories(file.getParent());
        return Files.write(file, bytes);
    }

    /**
     * Fills the owner, the example's BTM, the classify and the source path, and leaves the other
     * fields unset for callers such as the keyInfos, dirPath or stream tests.
     */
    static VciFileObjectDTO dto(String ownbizOid, String classify, String sourceFilePath) {
        VciFileObjectDTO dto = new VciFileObjectDTO();
        dto.setOwnbizOid(ownbizOid);
        dto.setOwnBtmname(FileExampleApplication.BTM_NAME);
        dto.setFileDocClassify(classify);
        dto.setSourceFilePath(sourceFilePath);
        return dto;
    }
}
