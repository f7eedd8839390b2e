/*
 * Binds everything under file.integration into a map of named transfer channels, so a key such as
 * file.integration.trans-properties-map.<name>.url fills the url of the channel called <name>. The
 * map stays null when nothing under the prefix is set.
 */
package com.taltatro.file.integration.properties;

import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "file.integration")
public class VciFileIntegrationProperties {

    /**
     * 文件的传输定义
     */
    private Map<String, VciFileIntegrationTransProperties> transPropertiesMap;

    public Map<String, VciFileIntegrationTransProperties> getTransPropertiesMap() {
        return transPropertiesMap;
    }

    public void setTransPropertiesMap(Map<String, VciFileIntegrationTransProperties> transPropertiesMap) {
        this.transPropertiesMap = transPropertiesMap;
    }

    @Override
    public String toString() {
        return "VciFileIntegrationProperties{" +
                "transPropertiesMap=" + transPropertiesMap +
                '}';
    }
}
