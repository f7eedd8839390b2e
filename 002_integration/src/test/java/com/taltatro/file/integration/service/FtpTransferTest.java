package com.taltatro.file.integration.service;

import com.taltatro.file.integration.enumpck.VciFileUploadStatusEnum;
import com.taltatro.file.integration.properties.VciFileFtpProperties;
import com.taltatro.file.integration.properties.VciFileIntegrationTransProperties;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * FTP传输，对端为本进程中启动的FTP服务（空闲的回环端口）
 */
class FtpTransferTest {
    /**
     * Shared by all tests: started in startServer and stopped once in stopServer.
     */
    private static FtpServer server;
    private static Path home;
    private static Path local;
    private static int port;
    private final FileIntegrationUtil integrationUtil = new FileIntegrationUtil();

    @BeforeAll
    static void startServer() throws Exception {
        home = Files.createTempDirectory("ftpHome");
        local = Files.createTempDirectory("ftpLocal");
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 asks for any free port; the real one is read after the server starts.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("tester");
        user.setPassword("secret");
        user.setHomeDirectory(home.toString());
        // WritePermission lets the user upload files and create folders under its home.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        // The user manager is set on the factory first so the user can be saved into it.
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        // Taken from the factory's listener after start, because the configured value was 0.
        port = factory.getListener("default").getPort();
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /**
     * Send type is left unset, so these tests depend on the default channel type reaching FTP.
     */
    private static VciFileIntegrationTransProperties config(String folder) {
        VciFileIntegrationTransProperties config = new VciFileIntegrationTransProperties();
        config.setUrl("127.0.0.1");
        config.setPort(port);
        config.setUsername("tester");
        config.setPassword("secret");
        config.setFolder(folder);
        return config;
    }

    /**
     * Creates parent folders first so names like batch/one.txt work.
     */
    private static Path localFile(String name, String content) throws IOException {
        Path file = local.resolve(name);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, content);
    }

    @Test
    void sendsToPathWithFoldersAndFetchesBack() throws Exception {
        Path file = localFile("plan.txt", "ftp content");
        // Folders in the remote name are created under the user's home even with a null folder
        // setting.
        integrationUtil.sendFile(file.toString(), "docs/2024/plan.txt", config(null));
        assertThat(home.resolve("docs/2024/plan.txt")).hasContent("ftp content");

        Path fetched = local.resolve("fetched.txt");
        integrationUtil.downFile(fetched.toString(), "docs/2024/plan.txt", config(null));
        assertThat(fetched).hasContent("ftp content");
        // A missing remote file fails with a message carrying the REMOTE_FILE_NOT_EXIST status.
        assertThatThrownBy(() -> integrationUtil.downFile(fetched.toString(), "docs/missing.txt", config(null)))
                .isInstanceOf(IOException.class).hasMessageContaining("REMOTE_FILE_NOT_EXIST");
    }

    @Test
    void sendsIntoConfiguredFolderAndDirectories() throws Exception {
        integrationUtil.sendFile(localFile("a.txt", "a").toString(), "a.txt", config("in/sub"));
        assertThat(home.resolve("in/sub/a.txt")).hasContent("a");
        // A remote name starting with / is resolved from the home root, ignoring the configured
        // folder.
        integrationUtil.sendFile(localFile("b.txt", "b").toString(), "/abs/dir/b.txt", config("in/sub"));
        assertThat(home.resolve("abs/dir/b.txt")).hasContent("b");

        Path dir = localFile("batch/one.txt", "1").getParent();
        localFile("batch/two.txt", "22");
        // Sending a local folder copies it whole under the configured folder with its own name;
        // the remote name argument is not used.
        integrationUtil.sendFile(dir.toString(), "unused", config("out"));
        assertThat(home.resolve("out/batch/one.txt")).hasContent("1");
        assertThat(home.resolve("out/batch/two.txt")).hasContent("22");

        Path fetched = local.resolve("from-folder.txt");
        // The plain name is resolved inside the configured folder, matching where a.txt was sent.
        integrationUtil.downFile(fetched.toString(), "a.txt", config("in/sub"));
        assertThat(fetched).hasContent("a");
    }

    @Test
    void uploadSkipsRefusesOrResumesExistingRemoteFile() throws Exception {
        // Three remote files set up the upload cases: same size as the local file, larger than it,
        // and shorter than it.
        Files.createDirectories(home.resolve("resume"));
        Files.writeString(home.resolve("resume/same.txt"), "12345");
        Files.writeString(home.resolve("resume/bigger.txt"), "1234567890");
        Files.writeString(home.resolve("resume/part.txt"), "12345");
        Path file = localFile("local.txt", "1234567");
        Path same = localFile("same.txt", "abcde");

        FtpUtils ftpUtils = new FtpUtils();
        // Built by hand, so it gets default FTP properties before connecting.
        ftpUtils.setFtpProperties(new VciFileFtpProperties());
        assertThat(ftpUtils.connect("127.0.0.1", port, "tester", "secret")).isTrue();
        try {
            // Both files are 5 bytes, so this counts as FILE_EXIST although the contents differ;
            // upload compares sizes here, not bytes.
            assertThat(ftpUtils.upload(same.toString(), "/resume/same.txt")).isEqualTo(VciFileUploadStatusEnum.FILE_EXIST);
            // A 10-byte remote against a 7-byte local gives REMOTE_BIGGER_LOCAL and leaves it
            // alone.
            assertThat(ftpUtils.upload(file.toString(), "/resume/bigger.txt")).isEqualTo(VciFileUploadStatusEnum.REMOTE_BIGGER_LOCAL);
            // A 5-byte remote against the 7-byte local resumes from byte 5, appending 67 to give
            // 1234567.
            assertThat(ftpUtils.upload(file.toString(), "/resume/part.txt")).isEqualTo(VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_SUCCESS);
            try (InputStream in = ftpUtils.download("/resume/part.txt")) {
                assertThat(in).hasContent("1234567");
            }
        } finally {
            // Runs even if an assertion fails, so the session is closed before the on-disk checks.
            ftpUtils.disconnect();
        }
        assertThat(home.resolve("resume/part.txt")).hasContent("1234567");
        // The three uploads leave no extra files beside the originals.
        assertThat(Arrays.asList(home.resolve("resume").toFile().list())).containsExactlyInAnyOrder("same.txt", "bigger.txt", "part.txt");
    }
}
