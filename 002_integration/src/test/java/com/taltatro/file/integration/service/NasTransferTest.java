/*
 * Starts a real smbd process from a config generated per run and sharing a temp folder, then sends
 * and fetches through FileIntegrationUtil's NAS channel. The share URL points at share/in, and
 * results are checked directly on disk under the share path. The test also checks that a fetched
 * remote file is deleted only when deleteRemoteFile is set and the local write succeeded.
 */
package com.taltatro.file.integration.service;

import com.taltatro.file.integration.properties.VciFileIntegrationTransProperties;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * NAS传输，对端为测试启动的Samba（Debian的samba包，SMB1，空闲的回环端口，来宾访问）
 */
class NasTransferTest {
    private static Path root;
    private static Process smbd;
    private static int port;
    private final FileIntegrationUtil integrationUtil = new FileIntegrationUtil();

    @BeforeAll
    static void startSamba() throws Exception {
        root = Files.createTempDirectory("samba");
        for (String dir : new String[]{"run", "share/in"}) {
            Files.createDirectories(root.resolve(dir));
        }
        // Binds port 0 to learn a free port, then closes the socket so smbd can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String run = root.resolve("run").toString();
        // Every runtime directory points under run, so smbd needs no system paths; guest ok with
        // map to guest lets the client connect without credentials, and force user = root lets it
        // write into the share.
        Path conf = Files.writeString(root.resolve("smb.conf"), String.join("\n", "[global]",
                "smb ports = " + port, "interfaces = lo", "bind interfaces only = yes", "disable netbios = yes",
                "server min protocol = NT1", "map to guest = Bad User", "pid directory = " + run,
                "lock directory = " + run, "state directory = " + run, "cache directory = " + run,
                "private dir = " + run, "log file = " + run + "/log",
                "[share]", "path = " + root.resolve("share"), "read only = no", "guest ok = yes", "force user = root", ""));
        // Uses the Debian install path when present, otherwise relies on PATH.
        String command = new File("/usr/sbin/smbd").exists() ? "/usr/sbin/smbd" : "smbd";
        // -F keeps smbd in the foreground so this Process tracks it; its output goes to smbd.out
        // for the startup error.
        smbd = new ProcessBuilder(command, "-F", "-s", conf.toString())
                .redirectErrorStream(true).redirectOutput(root.resolve("run/smbd.out").toFile()).start();
        // Tries up to 101 connects, each with a 500 ms timeout and 200 ms apart, and gives up
        // early if smbd exits, reporting its output.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
                return;
            } catch (Exception e) {
                if (i == 100 || !smbd.isAlive()) {
                    throw new IllegalStateException("smbd did not start: " + Files.readString(root.resolve("run/smbd.out")), e);
                }
                Thread.sleep(200);
            }
        }
    }

    @AfterAll
    static void stopSamba() throws Exception {
        // Waits for smbd to exit so it does not outlive the test class.
        smbd.destroy();
        smbd.waitFor();
    }

    @Test
    void sendsToShareAndFetchesDeletingRemote() throws Exception {
        VciFileIntegrationTransProperties config = new VciFileIntegrationTransProperties();
        config.setSendType(VciFileIntegrationTransProperties.FileSendType.NAS);
        config.setUrl("smb://127.0.0.1:" + port + "/share/in");
        Path local = Files.writeString(root.resolve("report.txt"), "nas content");

        // The remote name is not used for NAS sends: the file keeps its local name inside
        // share/in.
        integrationUtil.sendFile(local.toString(), "unused", config);
        assertThat(root.resolve("share/in/report.txt")).hasContent("nas content");

        Path fetched = root.resolve("fetched.txt");
        integrationUtil.downFile(fetched.toString(), "report.txt", config);
        assertThat(fetched).hasContent("nas content");
        // Without deleteRemoteFile the remote copy stays after fetching.
        assertThat(root.resolve("share/in/report.txt")).exists();

        config.setDeleteRemoteFile(true);
        // Writing to /dev/full fails, and the remote file must still exist, so deletion happens
        // only after a successful local write.
        assertThatThrownBy(() -> integrationUtil.downFile("/dev/full", "report.txt", config)).isInstanceOf(IOException.class);
        assertThat(root.resolve("share/in/report.txt")).exists();
        // Removes the earlier fetched copy before fetching again.
        Files.delete(fetched);
        // With the flag set and a good write, the remote file is removed from the share.
        integrationUtil.downFile(fetched.toString(), "report.txt", config);
        assertThat(fetched).hasContent("nas content");
        assertThat(root.resolve("share/in/report.txt")).doesNotExist();
    }
}
