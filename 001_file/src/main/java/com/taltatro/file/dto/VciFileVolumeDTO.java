/*
 * Carries the settings of one file volume: identity and description, storage path, and service OS
 * type and protocol codes, each with a display text. It also holds the service URL, a login user
 * and password, and capacity and sync values. Sizes and the last sync time are held as strings, so
 * any arithmetic on them needs parsing first. The class extends BaseModelVO, and toString appends
 * that parent's output after its own fields.
 */
package com.taltatro.file.dto;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

public class VciFileVolumeDTO extends BaseModelVO {
    /**
     * Fixed so serialized forms stay compatible; changing it breaks reading of earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 2958869483453400582L;
    private String id;
    private String name;
    private String description;
    private String volumePath;
    private String serviceOsType;
    /**
     * Display text for serviceOsType, set separately, so the code and its text can drift apart if
     * only one is changed.
     */
    private String serviceOsTypeText;
    private String transProtocol;
    /**
     * Same pairing for transProtocol: a code plus its display text, each set on its own.
     */
    private String transProtocolText;
    private String serviceUrl;
    private String transUser;
    /**
     * Kept and returned by the getter as given; only toString hides it, printing ****** whatever
     * the value, null included.
     */
    private String transUserPwd;
    /**
     * Capacity values are strings, so as text "10" sorts before "9"; they compare as sizes only
     * after parsing to numbers.
     */
    private String maxVolume;
    private String currentVolume;
    /**
     * A string despite the Long in its name, so it has to be parsed before any time arithmetic.
     */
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

    public String getServiceOsType() {
        return serviceOsType;
    }

    public void setServiceOsType(String serviceOsType) {
        this.serviceOsType = serviceOsType;
    }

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

    public String getTransUserPwd() {
        return transUserPwd;
    }

    public void setTransUserPwd(String transUserPwd) {
        this.transUserPwd = transUserPwd;
    }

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

    /**
     * Ends with a space and BaseModelVO's toString, so inherited fields print after the closing
     * brace.
     */
    @Override
    public String toString() {
        return "VciFileVolumeDTO{" +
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
