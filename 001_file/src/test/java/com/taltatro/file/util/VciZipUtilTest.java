/*
 * Builds a small Spring context holding VciFileTransProperties and VciZipUtil with property
 * binding on, so the entry-name charset comes from vci.file.zip-charset. Each test writes files
 * under a JUnit temp folder, zips them through the bean, then reopens the archive with a chosen
 * charset to list entry names and scans the raw bytes to see how names were encoded. Covers folder
 * zipping with relative entry paths, explicit file lists with a GBK fallback for a blank charset,
 * and rejection of bad input.
 */
package com.taltatro.file.util;

import com.taltatro.file.properties.VciFileTransProperties;
import com.taltatro.starter.web.exception.VciBaseException;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 压缩工具：通过代码声明的Spring装配，字符集来自vci.file.zip-charset
 */
class VciZipUtilTest {
    /**
     * ConfigurationPropertiesAutoConfiguration lets the properties bean bind the values each test
     * passes with withPropertyValues.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
            .withUserConfiguration(VciFileTransProperties.class, VciZipUtil.class);

    @TempDir
    Path dir;

    /**
     * Decodes entry names with the given charset and sorts them, so assertions do not depend on
     * the order the util walked the folder.
     */
    private static List<String> entries(String zip, Charset charset) throws Exception {
        try (ZipFile zipFile = new ZipFile(zip, charset)) {
            return zipFile.stream().map(e -> e.getName()).sorted().collect(Collectors.toList());
        }
    }

    /**
     * ISO-8859-1 maps each byte to one char, so a raw byte sequence can be searched in the file as
     * a string without decoding errors.
     */
    private static boolean contains(String zip, byte[] part) throws Exception {
        Charset bytes = StandardCharsets.ISO_8859_1;
        return new String(Files.readAllBytes(Path.of(zip)), bytes).contains(new String(part, bytes));
    }

    @Test
    void zipsFolderRelativeToItWithConfiguredCharset() throws Exception {
        Path folder = Files.createDirectories(dir.resolve("src/sub/deeper"));
        Files.writeString(dir.resolve("src/文件.txt"), "a");
        Files.writeString(folder.resolve("c.txt"), "c");
        String zip = dir.resolve("out.zip").toString();
        runner.withPropertyValues("vci.file.zip-charset=UTF-8").run(context -> {
            context.getBean(VciZipUtil.class).folderToZipFile(dir.resolve("src").toString(), zip);
            // Entries are relative to src: the nested file keeps sub/deeper, and the byte check
            // below shows the Chinese name was written as UTF-8.
            assertThat(entries(zip, StandardCharsets.UTF_8)).containsExactly("sub/deeper/c.txt", "文件.txt");
            assertThat(contains(zip, "文件".getBytes(StandardCharsets.UTF_8))).isTrue();
            // The same folder given relative to the working directory must produce identical entry
            // names in the same out.zip.
            context.getBean(VciZipUtil.class).folderToZipFile(Path.of("").toAbsolutePath().relativize(dir.resolve("src")).toString(), zip);
            assertThat(entries(zip, StandardCharsets.UTF_8)).containsExactly("sub/deeper/c.txt", "文件.txt");
        });
    }

    @Test
    void zipsFilesAndFallsBackToGbk() throws Exception {
        File one = Files.writeString(dir.resolve("文件.txt"), "1").toFile();
        File two = Files.writeString(dir.resolve("two.txt"), "2").toFile();
        String zip = dir.resolve("files.zip").toString();
        // An empty charset value makes the util use GBK: the GBK bytes of the name appear in the
        // archive and the UTF-8 bytes do not.
        runner.withPropertyValues("vci.file.zip-charset=").run(context -> {
            context.getBean(VciZipUtil.class).addFileToZip(new File[]{one, two}, zip);
            Charset gbk = Charset.forName("GBK");
            // Sorted order puts the ASCII name two.txt before the Chinese one.
            assertThat(entries(zip, gbk)).containsExactly("two.txt", "文件.txt");
            assertThat(contains(zip, "文件".getBytes(gbk))).isTrue();
            assertThat(contains(zip, "文件".getBytes(StandardCharsets.UTF_8))).isFalse();
        });
    }

    @Test
    void rejectsMissingFolderEmptyListAndBlankName() {
        runner.run(context -> {
            VciZipUtil zipUtil = context.getBean(VciZipUtil.class);
            String zip = dir.resolve("x.zip").toString();
            // A missing source folder fails with fileNotFound before any archive file is created.
            assertThatThrownBy(() -> zipUtil.folderToZipFile(dir.resolve("missing").toString(), zip))
                    .isInstanceOf(VciBaseException.class).hasMessageStartingWith("fileNotFound");
            assertThat(new File(zip)).doesNotExist();
            // An empty file array is refused with fileNull.
            assertThatThrownBy(() -> zipUtil.addFileToZip(new File[0], zip))
                    .isInstanceOf(VciBaseException.class).hasMessageStartingWith("fileNull");
            File file = Files.writeString(dir.resolve("a.txt"), "a").toFile();
            // A blank target name is refused with zipFileNameNull even when the single file
            // exists.
            assertThatThrownBy(() -> zipUtil.addFileToZip(file, " "))
                    .isInstanceOf(VciBaseException.class).hasMessageStartingWith("zipFileNameNull");
        });
    }
}
