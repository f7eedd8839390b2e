/*
 * Checks the lookup helpers on the transfer protocol enum, the server OS type enum and the file
 * lifecycle status: value lookup ignores case, forValue answers null for unknown or null input,
 * and the text/value conversions answer an empty string. A second test reads the VciLifeCycle
 * annotation on FileLCStatus and checks that its start status is INIT and that both ends of every
 * transition resolve to a status text.
 */
package com.taltatro.file.enumpck;

import com.taltatro.file.lcstatuspck.FileLCStatus;
import com.taltatro.starter.web.annotation.VciLifeCycle;
import com.taltatro.starter.web.annotation.VciLifeCycleTrans;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 枚举和生命周期的查找
 */
class VciFileEnumTest {

    @Test
    void looksUpIgnoringCaseAndAnswersEmptyOrNullWhenNothingMatches() {
        assertThat(VciFileTransProtocolEnum.forValue("Ftp")).isEqualTo(VciFileTransProtocolEnum.FTP);
        // sftp is not a listed protocol, so forValue answers null instead of throwing.
        assertThat(VciFileTransProtocolEnum.forValue("sftp")).isNull();
        assertThat(VciFileTransProtocolEnum.getTextByValue("NAS")).isEqualTo("NAS服务上存储");
        assertThat(VciFileTransProtocolEnum.getValueByText("本地存储")).isEqualTo("local");
        assertThat(VciFileTransProtocolEnum.getValueByText(null)).isEmpty();

        assertThat(VciFileServiceOsTypeEnum.forValue("UNIX")).isEqualTo(VciFileServiceOsTypeEnum.UNIX);
        assertThat(VciFileServiceOsTypeEnum.forValue(null)).isNull();
        assertThat(VciFileServiceOsTypeEnum.getValueByText("微软WINDOWS")).isEqualTo("windows");
        assertThat(VciFileServiceOsTypeEnum.getTextByValue("mac")).isEmpty();

        assertThat(FileLCStatus.getTextByValue("filerelease")).isEqualTo("已生效");
        assertThat(FileLCStatus.getValueByText("关联的文件")).isEqualTo("FileLinked");
        assertThat(FileLCStatus.getTextByValue(null)).isEmpty();
    }

    @Test
    void lifeCycleTransitionsNameItsValues() {
        VciLifeCycle lifeCycle = FileLCStatus.class.getAnnotation(VciLifeCycle.class);
        assertThat(lifeCycle.startStatus()).isEqualTo(FileLCStatus.INIT.getValue());
        // Exactly four transitions are declared; adding or removing one means changing this count.
        assertThat(lifeCycle.translations()).hasSize(4);
        for (VciLifeCycleTrans trans : lifeCycle.translations()) {
            // Each source and target must be a value FileLCStatus knows, otherwise the text lookup
            // would come back empty.
            assertThat(FileLCStatus.getTextByValue(trans.source())).isNotEmpty();
            assertThat(FileLCStatus.getTextByValue(trans.target())).isNotEmpty();
        }
    }
}
