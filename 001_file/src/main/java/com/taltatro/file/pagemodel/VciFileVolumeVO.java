/*
 * Carries the settings of one file storage volume: identity, local path, the server OS type and
 * transfer protocol each as a code plus display text, the server address and transfer credentials,
 * capacity figures and last sync time. Every accessor stores or returns the value as given, so
 * each code field and its Text companion agree only if whoever fills them sets both to match. All
 * values, including sizes and the sync time, are strings, and toString masks the password.
 */
package com.taltatro.file.pagemodel;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

/**
 * @description: 文件卷的VO
 **/
public class VciFileVolumeVO extends BaseModelVO {


    /**
     * Own serialization version, separate from the other VOs; altering it breaks deserialization
     * of data written with the old value.
     */
    private static final long serialVersionUID = -8705455753001336641L;

    private String id;

    private String name;

    private String description;

    private String volumePath;

    // 卷存放的服务器类型
    private String serviceOsType;

    // 卷存放的服务器类型文本
    private String serviceOsTypeText;

    // 传输协议类型
    private String transProtocol;

    // 传输协议类型文本
    private String transProtocolText;

    // 服务器的地址
    private String serviceUrl;

    // 传输协议的用户
    private String transUser;

    // 传输协议用户的密码
    private String transUserPwd;

    // 该卷的最大存放文件内存
    private String maxVolume;

    // 该卷的当前存放文件内存
    private String currentVolume;

    // 上次同步时间
    private String lastSyncTimeLong;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVolumePath() {
        return volumePath;
    }

    public void setVolumePath(String volumePath) {
        this.volumePath = volumePath;
    }

    /**
     * Returns the raw OS type code; the readable label lives in serviceOsTypeText and is not
     * derived from this value.
     */
    public String getServiceOsType() {
        return serviceOsType;
    }

    public void setServiceOsType(String serviceOsType) {
        this.serviceOsType = serviceOsType;
    }

    /**
     * Raw protocol code; transProtocolText holds its label and must be set separately.
     */
    public String getTransProtocol() {
        return transProtocol;
    }

    public void setTransProtocol(String transProtocol) {
        this.transProtocol = transProtocol;
    }

    public String getTransProtocolText() {
        return transProtocolText;
    }

    public void setTransProtocolText(String transProtocolText) {
        this.transProtocolText = transProtocolText;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getTransUser() {
        return transUser;
    }

    public void setTransUser(String transUser) {
        this.transUser = transUser;
    }

    /**
     * Returns the password as stored; only toString hides it.
     */
    public String getTransUserPwd() {
        return transUserPwd;
    }

    public void setTransUserPwd(String transUserPwd) {
        this.transUserPwd = transUserPwd;
    }

    /**
     * Capacity is kept as text, so comparing it with currentVolume needs parsing first; compared
     * as strings, "900" sorts after "1000".
     */
    public String getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(String maxVolume) {
        this.maxVolume = maxVolume;
    }

    public String getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(String currentVolume) {
        this.currentVolume = currentVolume;
    }

    /**
     * The time is a string too, so callers must parse it before any arithmetic on it.
     */
    public String getLastSyncTimeLong() {
        return lastSyncTimeLong;
    }

    public void setLastSyncTimeLong(String lastSyncTimeLong) {
        this.lastSyncTimeLong = lastSyncTimeLong;
    }

    public String getServiceOsTypeText() {
        return serviceOsTypeText;
    }

    public void setServiceOsTypeText(String serviceOsTypeText) {
        this.serviceOsTypeText = serviceOsTypeText;
    }

    @Override
    public String toString() {
        // Writes the fixed text '******' for transUserPwd whatever its value, null included, then
        // appends the parent's toString after "} ".
        return "VciFileVolumeVO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", volumePath='" + volumePath + '\'' +
                ", serviceOsType='" + serviceOsType + '\'' +
                ", serviceOsTypeText='" + serviceOsTypeText + '\'' +
                ", transProtocol='" + transProtocol + '\'' +
                ", transProtocolText='" + transProtocolText + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", transUser='" + transUser + '\'' +
                ", transUserPwd='******'" +
                ", maxVolume='" + maxVolume + '\'' +
                ", currentVolume='" + currentVolume + '\'' +
                ", lastSyncTimeLong='" + lastSyncTimeLong + '\'' +
                "} " + super.toString();
    }
}
