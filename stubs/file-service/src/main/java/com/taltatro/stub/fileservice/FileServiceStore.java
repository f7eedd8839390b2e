// Stand-in for the platform's file service, which can't be had here: its store of records and content.
package com.taltatro.stub.fileservice;

import com.taltatro.file.pagemodel.VciFileDocClassifyVO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 文件记录和文档分类保存在内存中，文件内容以文件主键为名保存在磁盘的文件夹中
 */
@Component
public class FileServiceStore {
    final Map<String, VciFileObjectVO> files = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, VciFileDocClassifyVO> classifies = Collections.synchronizedMap(new LinkedHashMap<>());
    private final File folder;

    public FileServiceStore(@Value("${file-service.folder:${java.io.tmpdir}/file-service}") String folder) {
        this.folder = new File(folder);
        this.folder.mkdirs();
    }

    /**
     * 文件内容所在的磁盘文件
     */
    File content(String fileOid) {
        return new File(folder, fileOid);
    }

    /**
     * 业务对象下的文件，业务类型和文档分类为空时不作限制
     */
    List<VciFileObjectVO> listByOwnbiz(String ownbizOid, String ownbizBtm, String docClassifyId) {
        synchronized (files) {
            return files.values().stream().filter(file -> ownbizOid.equals(file.getOwnbizOid())
                    && (StringUtils.isBlank(ownbizBtm) || ownbizBtm.equals(file.getOwnBtmname()))
                    && (StringUtils.isBlank(docClassifyId) || docClassifyId.equals(file.getFileDocClassify())))
                    .collect(Collectors.toList());
        }
    }

    /**
     * 逗号分隔的主键或编号
     */
    static List<String> split(String values) {
        return StringUtils.isBlank(values) ? Collections.emptyList() : Arrays.asList(values.split(","));
    }

    /**
     * 逗号分隔的主键或编号所对应的记录，不存在的略过
     */
    static <T> List<T> found(Map<String, T> records, String keys) {
        return split(keys).stream().map(records::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    static <T> BaseResult<T> ok(T obj) {
        BaseResult<T> result = new BaseResult<>();
        result.setSuccess(true);
        result.setObj(obj);
        return result;
    }

    static <T> BaseResult<T> okData(Collection<T> data) {
        BaseResult<T> result = ok(null);
        result.setData(data);
        return result;
    }

    static <T> BaseResult<T> fail(String msg, Object... msgObjs) {
        BaseResult<T> result = new BaseResult<>();
        result.setMsg(msg);
        result.setMsgObjs(msgObjs);
        return result;
    }
}
