/*
 * Client-side query helper over the file query provider. It fetches file records by owning
 * business object, by file OID or by key info, and it counts or tests for files by key info. Batch
 * methods split the input collection with VciBaseUtil.switchCollectionForOracleIn and call the
 * provider once per group, with that group's IDs joined into one string. They gather the results,
 * and a failure in any group stops the loop and discards what was gathered. Single and batch calls
 * share one pattern: check for a null result and the success flag, then wrap unexpected throwables
 * in VciBaseException.
 */
package com.taltatro.file.clientutil;

import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.provider.VciFileQueryProvider;
import com.taltatro.starter.web.clientutil.BaseClientUtil;
import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.pagemodel.BaseResult;
import com.taltatro.starter.web.util.LangBaseUtil;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class VciFileQueryClientUtil implements BaseClientUtil {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private VciFileQueryProvider fileQueryProvider;

    /**
     * 根据业务类型获取文件信息
     *
     * @param ownbizOid 业务数据主键
     * @param ownbizBtm 业务类型
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> listFilesByOwnbiz(String ownbizOid, String ownbizBtm) throws VciBaseException {
        // An empty docClassifyId is passed, the same value the key-info methods send in place of a
        // null classify.
        return listFilesByOwnbizAndClassify(ownbizOid, ownbizBtm, "");
    }

    /**
     * 根据业务类型和文档类型获取文件信息
     *
     * @param ownbizOid     业务数据主键
     * @param ownbizBtm     业务类型
     * @param docClassifyId 文档类型
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> listFilesByOwnbizAndClassify(String ownbizOid, String ownbizBtm, String docClassifyId) throws VciBaseException {
        // Only the business OID is checked here; ownbizBtm and docClassifyId go to the provider as
        // given, null included.
        VciBaseUtil.alertNotNull(ownbizOid, "业务数据主键");
        try {
            BaseResult<VciFileObjectVO> baseResult = fileQueryProvider.listFilesByOwnbizAndClassify(ownbizOid, ownbizBtm, docClassifyId);
            if (baseResult == null) {
                throw new VciBaseException("在获取业务类型对应的文件时，服务端没有返回结果值");
            }
            if (!baseResult.isSuccess()) {
                throw new VciBaseException("在获取业务类型对应的文件信息时，没有获取到信息");
            }
            // Null or empty data gives a new empty list rather than null. Otherwise the data is
            // collected into a new list, so callers can change the result without touching the
            // provider's collection.
            if (!CollectionUtils.isEmpty(baseResult.getData())) {
                return baseResult.getData().stream().collect(Collectors.toList());
            }
            return new ArrayList<>();
        } catch (VciBaseException e) {
            throw e;
        } catch (Throwable e) {
            String msg = LangBaseUtil.getErrorMsg(e);
            if (logger.isErrorEnabled()) {
                logger.error(msg, e);
            }
            throw new VciBaseException(msg, new String[0], e);
        }
    }

    /**
     * 批量根据业务类型和文档类型获取文件信息
     *
     * @param ownbizOidCollection 业务数据主键集合
     * @param ownbizBtm           业务类型
     * @param docClassifyId       文档类型
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> batchListFilesByOwnbizAndClassify(Collection<String> ownbizOidCollection, String ownbizBtm, String docClassifyId) throws VciBaseException {
        VciBaseUtil.alertCollectionNotNull("业务数据主键", ownbizOidCollection);
        //拆分集合后分批查询
        Collection<Collection<String>> ownbizOidCollections = VciBaseUtil.switchCollectionForOracleIn(ownbizOidCollection, 10000);
        List<VciFileObjectVO> fileObjectVOList = new ArrayList<>();
        // VciBaseException is thrown from inside this forEach lambda, so it must be unchecked. It
        // leaves the loop at once, and no later group is queried.
        ownbizOidCollections.stream().forEach(ownbizOids -> {
            try {
                BaseResult<VciFileObjectVO> baseResult = fileQueryProvider.batchListFilesByOwnbizAndClassify(VciBaseUtil.collectionToString(ownbizOids), ownbizBtm, docClassifyId);
                if (baseResult == null) {
                    throw new VciBaseException("在获取业务类型对应的表单文件时，服务端没有返回结果值");
                }
                if (!baseResult.isSuccess()) {
                    throw new VciBaseException("在获取业务类型对应的文件时，没有获取到信息");
                }
                // A group with no files is skipped, unlike batchListFilesByOids, which fails on an
                // empty group.
                if (!CollectionUtils.isEmpty(baseResult.getData())) {
                    fileObjectVOList.addAll(baseResult.getData().stream().collect(Collectors.toList()));
                }
            } catch (VciBaseException e) {
                throw e;
            } catch (Throwable e) {
                String msg = LangBaseUtil.getErrorMsg(e);
                if (logger.isErrorEnabled()) {
                    logger.error(msg, e);
                }
                throw new VciBaseException(msg, new String[0], e);
            }
        });
        // Files are appended group by group in the splitter's order, and duplicates returned by
        // the provider are kept.
        return fileObjectVOList;
    }

    /**
     * 批量根据业务类型和文档类型获取文件信息情况
     *
     * @param ownbizOidCollection 业务数据主键集合
     * @param ownbizBtm           业务类型
     * @param docClassifyId       文档类型
     * @throws VciBaseException
     */
    public Map<String, List<VciFileObjectVO>> batchListFilesByOwnbizAndClassifyMap(Collection<String> ownbizOidCollection, String ownbizBtm, String docClassifyId) throws VciBaseException {
        List<VciFileObjectVO> fileObjectVOList = batchListFilesByOwnbizAndClassify(ownbizOidCollection, ownbizBtm, docClassifyId);
        if (!CollectionUtils.isEmpty(fileObjectVOList)) {
            // groupingBy keys on each file's owning OID, so OIDs with no files are absent from the
            // map. A file whose owning OID is null makes groupingBy throw NullPointerException.
            return fileObjectVOList.stream().collect(Collectors.groupingBy(VciFileObjectVO::getOwnbizOid));
        }
        return new HashMap<>();
    }

    /**
     * 根据OID获取文件信息
     *
     * @param oid 文件的OID
     * @throws VciBaseException
     */
    public VciFileObjectVO getFileObjectByOid(String oid) throws VciBaseException {
        VciBaseUtil.alertNotNull(oid, "文件的主键");
        try {
            BaseResult<VciFileObjectVO> baseResult = fileQueryProvider.getFileObjectByOid(oid);
            if (baseResult == null) {
                throw new VciBaseException("在获取文件对象的时候，服务端没有返回结果值");
            }
            if (!baseResult.isSuccess()) {
                throw new VciBaseException("在获取文件对象的时候，没有获取到信息");
            }
            // A successful result may still carry a null object, which is returned as is.
            return baseResult.getObj();
        } catch (VciBaseException e) {
            throw e;
        } catch (Throwable e) {
            String msg = LangBaseUtil.getErrorMsg(e);
            if (logger.isErrorEnabled()) {
                logger.error(msg, e);
            }
            throw new VciBaseException(msg, new String[0], e);
        }
    }

    /**
     * 批量根据OID获取文件信息
     *
     * @param oidCollection 文件的OID
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> batchListFilesByOids(Collection<String> oidCollection) throws VciBaseException {
        VciBaseUtil.alertCollectionNotNull("文件主键集合", oidCollection);
        //拆分集合后分批查询
        Collection<Collection<String>> oidCollections = VciBaseUtil.switchCollectionForOracleIn(oidCollection, 10000);
        List<VciFileObjectVO> fileObjectVOList = new ArrayList<>();
        oidCollections.stream().forEach(oids -> {
            try {
                BaseResult<VciFileObjectVO> baseResult = fileQueryProvider.batchListFilesByOids(VciBaseUtil.collectionToString(oids));
                if (baseResult == null) {
                    throw new VciBaseException("在获取文件对象的时候，服务端没有返回结果值");
                }
                // Every group must return at least one file. An empty group throws even if other
                // groups found files, so a single group with no matches fails the whole call.
                if (!baseResult.isSuccess() || CollectionUtils.isEmpty(baseResult.getData())) {
                    throw new VciBaseException("在获取文件对象的时候，没有获取到信息");
                }
                fileObjectVOList.addAll(baseResult.getData().stream().collect(Collectors.toList()));
            } catch (VciBaseException e) {
                throw e;
            } catch (Throwable e) {
                String msg = LangBaseUtil.getErrorMsg(e);
                if (logger.isErrorEnabled()) {
                    logger.error(msg, e);
                }
                throw new VciBaseException(msg, new String[0], e);
            }
        });
        return fileObjectVOList;
    }

    /**
     * 使用关键次获取文件信息
     *
     * @param keyInfo 关键次
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> getFileObjectByKeyInfo(String keyInfo) throws VciBaseException {
        // A null classify is passed on and becomes an empty string in listFileObjectByKeyInfo.
        return getFileObjectByKeyInfo(keyInfo, null);
    }

    /**
     * 使用关键词和文件类型获取文件
     *
     * @param keyInfo       关键词
     * @param docClassifyId 文件类型
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> getFileObjectByKeyInfo(String keyInfo, String docClassifyId) throws VciBaseException {
        // The key-info string is turned into a list by VciBaseUtil.str2List before the collection
        // overload runs.
        return listFileObjectByKeyInfo(VciBaseUtil.str2List(keyInfo), docClassifyId);
    }

    /**
     * 使用关键次获取文件信息
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> listFileObjectByKeyInfo(Collection<String> keyInfoCollection) throws VciBaseException {
        return listFileObjectByKeyInfo(keyInfoCollection, null);
    }

    /**
     * 使用关键次和文件类型获取文件信息
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public List<VciFileObjectVO> listFileObjectByKeyInfo(Collection<String> keyInfoCollection, String docClassifyId) throws VciBaseException {
        VciBaseUtil.alertNotNull(keyInfoCollection, "关键信息");
        //分类号为空时传空字符串
        if (docClassifyId == null) {
            docClassifyId = "";
        }
        //拆分集合后分批查询
        Collection<Collection<String>> keyInfoCollections = VciBaseUtil.switchCollectionForOracleIn(keyInfoCollection, 10000);
        List<VciFileObjectVO> fileObjectVOList = new ArrayList<>();
        // A separate variable is needed because docClassifyId is reassigned above and so cannot be
        // captured by the lambda.
        String finalDocClassifyId = docClassifyId;
        keyInfoCollections.stream().forEach(keyInfos -> {
            try {
                BaseResult<VciFileObjectVO> result = fileQueryProvider.listFileObjectByKeyInfo(VciBaseUtil.collectionToString(keyInfos), finalDocClassifyId);
                if (result == null) {
                    throw new VciBaseException("根据关键信息获取文件时，没有返回值");
                }
                if (!result.isSuccess()) {
                    throw new VciBaseException(result.getMsg(), result.getMsgObjs());
                }
                if (!CollectionUtils.isEmpty(result.getData())) {
                    fileObjectVOList.addAll(result.getData());
                }
            } catch (Throwable e) {
                throw new VciBaseException(LangBaseUtil.getErrorMsg(e), new String[0], e);
            }
        });
        return fileObjectVOList;
    }

    /**
     * 使用关键词计算文件个数
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public long countByKeyInfos(Collection<String> keyInfoCollection) throws VciBaseException {
        VciBaseUtil.alertNotNull(keyInfoCollection, "关键信息");
        // The collection is checked here and again in the two-argument overload, where a null
        // classify becomes an empty string.
        return countByKeyInfos(keyInfoCollection, null);
    }

    /**
     * 使用关键次和文件类型计算文件个数
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public long countByKeyInfos(Collection<String> keyInfoCollection, String docClassifyId) throws VciBaseException {
        VciBaseUtil.alertNotNull(keyInfoCollection, "关键信息");
        //分类号为空时传空字符串
        if (docClassifyId == null) {
            docClassifyId = "";
        }
        //拆分集合后分批查询
        Collection<Collection<String>> keyInfoCollections = VciBaseUtil.switchCollectionForOracleIn(keyInfoCollection, 10000);
        String finalDocClassifyId = docClassifyId;
        //查询结果汇总
        final long[] allTotal = {0L};
        keyInfoCollections.stream().forEach(keyInfos -> {
            // The Object returned by queryObj is cast to Long, and a null count adds nothing. For
            // example, groups counting 3, null and 5 give a total of 8.
            Long total = (Long) queryObj("根据关键信息获取文件个数", () -> {
                return fileQueryProvider.countByKeyInfo(VciBaseUtil.collectionToString(keyInfos), finalDocClassifyId);
            });
            if (total != null) {
                allTotal[0] += total;
            }
        });
        return allTotal[0];
    }

    /**
     * 使用关键次判断是否存在文件关联
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public boolean checkExistByKeyInfos(Collection<String> keyInfoCollection) throws VciBaseException {
        VciBaseUtil.alertNotNull(keyInfoCollection, "关键信息");
        return checkExistByKeyInfos(keyInfoCollection, null);
    }

    /**
     * 使用关键次和文件类型判断是否存在文件关联
     *
     * @param keyInfoCollection 关键次
     * @throws VciBaseException
     */
    public boolean checkExistByKeyInfos(Collection<String> keyInfoCollection, String docClassifyId) throws VciBaseException {
        VciBaseUtil.alertNotNull(keyInfoCollection, "关键信息");
        //分类号为空时传空字符串
        if (docClassifyId == null) {
            docClassifyId = "";
        }
        //拆分集合后分批查询
        Collection<Collection<String>> keyInfoCollections = VciBaseUtil.switchCollectionForOracleIn(keyInfoCollection, 10000);
        String finalDocClassifyId = docClassifyId;
        // A plain loop, unlike the forEach in countByKeyInfos, lets the method return on the first
        // group with a positive count, so later groups are not queried.
        for (Collection<String> keyInfos : keyInfoCollections) {
            Long total = (Long) queryObj("根据关键信息获取文件个数", () -> {
                return fileQueryProvider.countByKeyInfo(VciBaseUtil.collectionToString(keyInfos), finalDocClassifyId);
            });
            if (total != null && total > 0L) {
                return true;
            }
        }
        // Returns false when every group counted zero or null, including when the splitter yields
        // no groups.
        return false;
    }


}
