/*
 * Drives FileIntegrationUtil through transfer channels described by
 * VciFileIntegrationTransProperties: a plain folder copy (FILE), a caller-supplied class whose
 * class and method names come from configuration (CUSTOM), and channels bound by Spring from
 * file.integration.trans-properties-map entries. Each test builds or binds the settings, calls
 * sendFile to push a local file out and downFile to pull it back, then checks contents under a
 * JUnit temp folder. Failures surface as IOException, including errors raised inside the custom
 * class.
 */
package com.taltatro.file.integration.service;

import com.taltatro.file.integration.properties.VciFileIntegrationProperties;
import com.taltatro.file.integration.properties.VciFileIntegrationTransProperties;
import com.taltatro.file.integration.properties.VciFileIntegrationTransProperties.FileSendType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 文件夹拷贝、自定义类传输，以及从配置绑定的传输通道
 */
class FileIntegrationUtilTest {
    /**
     * Created directly without Spring, since the first two tests pass their settings by hand.
     */
    private final FileIntegrationUtil integrationUtil = new FileIntegrationUtil();

    @TempDir
    Path dir;

    /**
     * 调用方的自定义传输类：发送和接收都是拷贝文件
     */
    public static class CopyingTransfer {
        /**
         * Files.copy refuses an existing target with FileAlreadyExistsException, which the
         * repeat-send check relies on.
         */
        public void send(String local, String remote) throws IOException {
            Files.copy(Paths.get(local), Paths.get(remote));
        }

        /**
         * Arguments keep local first and remote second in both methods, so receive copies from the
         * second to the first.
         */
        public void receive(String local, String remote) throws IOException {
            Files.copy(Paths.get(remote), Paths.get(local));
        }
    }

    /**
     * Sets only the send type and URL; every other setting stays at its default.
     */
    private static VciFileIntegrationTransProperties config(FileSendType sendType, String url) {
        VciFileIntegrationTransProperties config = new VciFileIntegrationTransProperties();
        config.setSendType(sendType);
        config.setUrl(url);
        return config;
    }

    @Test
    void copiesToAndFromFolder() throws Exception {
        Path local = Files.writeString(dir.resolve("local.txt"), "file content");
        Path remoteFolder = dir.resolve("remote/in");
        // For FILE the URL is the remote folder; remote/in does not exist yet, so sendFile has to
        // create it.
        VciFileIntegrationTransProperties config = config(FileSendType.FILE, remoteFolder.toString());

        integrationUtil.sendFile(local.toString(), "copy.txt", config);
        assertThat(remoteFolder.resolve("copy.txt")).hasContent("file content");

        // back/ does not exist either, so downFile creates the local parent folder as well.
        Path fetched = dir.resolve("back/fetched.txt");
        integrationUtil.downFile(fetched.toString(), "copy.txt", config);
        assertThat(fetched).hasContent("file content");
        // A remote name missing from the folder fails with IOException.
        assertThatThrownBy(() -> integrationUtil.downFile(fetched.toString(), "missing.txt", config)).isInstanceOf(IOException.class);
        // A blank remote file name is refused with a message naming the remote file name.
        assertThatThrownBy(() -> integrationUtil.sendFile(local.toString(), " ", config)).hasMessageContaining("远程文件名称");
    }

    @Test
    void callsCustomClass() throws Exception {
        Path local = Files.writeString(dir.resolve("custom.txt"), "custom content");
        // CUSTOM works with a null URL; the remote argument goes to the custom method as a full
        // path.
        VciFileIntegrationTransProperties config = config(FileSendType.CUSTOM, null);
        config.setCustomClass(CopyingTransfer.class.getName());
        config.setCustomSendMethod("send");
        config.setCustomRecMethod("receive");

        integrationUtil.sendFile(local.toString(), dir.resolve("sent.txt").toString(), config);
        assertThat(dir.resolve("sent.txt")).hasContent("custom content");
        integrationUtil.downFile(dir.resolve("received.txt").toString(), dir.resolve("sent.txt").toString(), config);
        assertThat(dir.resolve("received.txt")).hasContent("custom content");

        // Sending to sent.txt again makes Files.copy fail, and the util rethrows it as IOException
        // with FileAlreadyExistsException as root cause.
        assertThatThrownBy(() -> integrationUtil.sendFile(local.toString(), dir.resolve("sent.txt").toString(), config))
                .isInstanceOf(IOException.class).hasRootCauseInstanceOf(java.nio.file.FileAlreadyExistsException.class);
        // A method name the class lacks also ends as IOException.
        config.setCustomRecMethod("missingMethod");
        assertThatThrownBy(() -> integrationUtil.downFile(local.toString(), "x", config)).isInstanceOf(IOException.class);
    }

    @Test
    void bindsChannelsFromConfigurationAndTransfersThroughOne() {
        // Each key after this prefix names one channel, and its settings bind into one
        // VciFileIntegrationTransProperties stored under that key.
        String prefix = "file.integration.trans-properties-map.";
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
                .withUserConfiguration(VciFileIntegrationProperties.class, FileIntegrationUtil.class)
                .withPropertyValues(prefix + "archive.send-type=FILE", prefix + "archive.url=" + dir.resolve("archive"),
                        prefix + "erp.send-type=ftp", prefix + "erp.url=127.0.0.1", prefix + "erp.port=2121",
                        prefix + "erp.folder=in/erp", prefix + "erp.username=erp", prefix + "erp.password=secret",
                        prefix + "erp.file-name-encode=GBK", prefix + "erp.ftp-control-encode=UTF-8", prefix + "erp.delete-remote-file=true")
                .run(context -> {
                    VciFileIntegrationTransProperties erp = context.getBean(VciFileIntegrationProperties.class).getTransPropertiesMap().get("erp");
                    // send-type=ftp binds to FileSendType.FTP, so the enum value matches
                    // regardless of case.
                    assertThat(erp.getSendType()).isEqualTo(FileSendType.FTP);
                    assertThat(erp.getPort()).isEqualTo(2121);
                    assertThat(erp.getFolder()).isEqualTo("in/erp");
                    assertThat(erp.getUsername() + ":" + erp.getPassword()).isEqualTo("erp:secret");
                    assertThat(erp.getFileNameEncode() + "/" + erp.getFtpControlEncode()).isEqualTo("GBK/UTF-8");
                    assertThat(erp.isDeleteRemoteFile()).isTrue();

                    // The archive channel is a FILE channel aimed at dir/archive, so sending
                    // through the bound bean lands the file there.
                    VciFileIntegrationTransProperties archive = context.getBean(VciFileIntegrationProperties.class).getTransPropertiesMap().get("archive");
                    Path local = Files.writeString(dir.resolve("bound.txt"), "bound");
                    context.getBean(FileIntegrationUtil.class).sendFile(local.toString(), "bound.txt", archive);
                    assertThat(dir.resolve("archive/bound.txt")).hasContent("bound");
                });
    }
}
