/*
 * Client-side helper that calls the file document classify provider. It can make sure a set of
 * classify IDs exists: it asks the provider which IDs to create, then batch-adds them. It can also
 * fetch one classify record, or just its name, by ID. Each call checks for a null result and for
 * the success flag. Any other throwable is logged and wrapped in VciBaseException with the
 * original as cause, while a VciBaseException already raised is passed on unchanged.
 */
package com.taltatro.file.clientutil;

import com.taltatro.file.dto.VciFileDocClassifyDTO;
import com.taltatro.file.dto.VciFileDocClassifyDTOList;
import com.taltatro.file.pagemodel.VciFileDocClassifyVO;
import com.taltatro.file.provider.VciFileDocClassifyProvider;
import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.pagemodel.BaseResult;
import com.taltatro.starter.web.util.LangBaseUtil;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class VciFileDocClassifyClientUtil {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private VciFileDocClassifyProvider fileDocClassifyProvider;

    /**
     * 判断一组指定ID的文件类型是否存在，如果不存在就添加
     * @param classifyIdMap    需要存在的文件类型ID和名称映射
     * @throws VciBaseException
     */
    public void classifyIdNotExistAdd(Map<String,String> classifyIdMap) throws VciBaseException{
        // A null or empty map does nothing and makes no provider call, since Spring's
        // CollectionUtils.isEmpty treats null as empty.
        if (!CollectionUtils.isEmpty(classifyIdMap)) {
            try {
                // Keys are joined with commas in the map's key-set iteration order, so keys a and
                // b give "a,b". The names stay in the map for the add step.
                BaseResult baseResult = fileDocClassifyProvider.checkClassifyIdsExist(classifyIdMap.keySet().stream().collect(Collectors.joining(",")));
                //非空判定
                if (baseResult == null) {
                    throw new VciBaseException("在查询文件类型是否存在时，服务端没有返回结果值");
                }
                // Classifies are created only when the check is not successful and its data is
                // non-empty. A success flag, or empty data, ends the method with nothing added.
                if (baseResult.isSuccess() || CollectionUtils.isEmpty(baseResult.getData())) {
                    return;
                }
                //为返回的每个文件类型编号构建待添加的对象
                List<VciFileDocClassifyDTO> fileDocClassifyDTOS = new ArrayList<>();
                // Each returned element is taken as a classify ID to add. Its name is looked up in
                // the caller's map by that element, so an element that is not a key gets a null
                // name.
                baseResult.getData().stream().forEach(id -> {
                    VciFileDocClassifyDTO classifyDTO = new VciFileDocClassifyDTO();
                    classifyDTO.setId(id.toString());
                    classifyDTO.setName(classifyIdMap.get(id));
                    classifyDTO.setDescription("系统内置的文件类型，请勿更改和删除");
                    fileDocClassifyDTOS.add(classifyDTO);
                });
                VciFileDocClassifyDTOList classifyDTOList = new VciFileDocClassifyDTOList();
                classifyDTOList.setDocClassifyDTOList(fileDocClassifyDTOS);
                // The inner handler wraps add failures the same way the outer one does. The outer
                // handler then passes the resulting VciBaseException on unchanged, so each failure
                // is logged at most once.
                try {
                    baseResult = fileDocClassifyProvider.batchAddClassify(classifyDTOList);
                    //非空和成功判定
                    if (baseResult == null) {
                        throw new VciBaseException("添加文件类型时，服务端没有返回结果值");
                    }
                    if (!baseResult.isSuccess()) {
                        throw new VciBaseException("创建系统内置的文件类型没有成功，服务端没有返回任何信息");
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
    }

    /**
     * 使用文件分类号获取文件类型名称信息
     * @throws VciBaseException
     */
    public String selectDocClassifyNameById(String id) throws VciBaseException {
        // Returns an empty string, not null, when no classify object comes back; a failed lookup
        // still throws from selectDocClassifyVOById.
        VciFileDocClassifyVO docClassifyVO = selectDocClassifyVOById(id);
        if (docClassifyVO != null) {
            return docClassifyVO.getName();
        }
        return "";
    }

    /**
     * 使用文件分类号获取文件类型信息
     * @throws VciBaseException
     */
    public VciFileDocClassifyVO selectDocClassifyVOById(String id) throws VciBaseException{
        VciBaseUtil.alertNotNull(id, "文档类型编号");
        try {
            BaseResult<VciFileDocClassifyVO> baseResult = fileDocClassifyProvider.getFileDocClassifyById(id);
            //非空判定
            if (baseResult == null) {
                throw new VciBaseException("在查询文件类型是否存在时，服务端没有返回结果值");
            }
            if (!baseResult.isSuccess()) {
                // A failed result keeps the provider's message and message arguments, unlike the
                // other failure paths here, which use fixed text.
                throw new VciBaseException(baseResult.getMsg(), baseResult.getMsgObjs());
            }
            // The provider's object is returned as is and may be null. selectDocClassifyNameById
            // relies on that null case.
            return baseResult.getObj();
        }catch (VciBaseException e){
            throw e;
        }catch (Throwable e){
            String msg = LangBaseUtil.getErrorMsg(e);
            if(logger.isErrorEnabled()){
                logger.error(msg,e);
            }
            throw new VciBaseException(msg,new String[0],e);
        }
    }
}
