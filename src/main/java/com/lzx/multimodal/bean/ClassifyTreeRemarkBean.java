/*
 * Plain data holder for a classify node's remark: free texts (describe, details, cover, complete),
 * a video, a scale block, and two module blocks, reason and logo, that share one shape. It has no
 * logic, and every field is a reference that starts null.
 */
package com.lzx.multimodal.bean;

import java.util.List;

/**
 * The remark JSON of a classify node: texts, and the module settings of a growth node.
 * Colours in ConfigBean are hex without '#'.
 */
public class ClassifyTreeRemarkBean {

    private String describe;

    private String details;

    private String cover;

    private String complete;

    private VideoBean video;

    private ScaleBean scale;

    /**
     * reason and logo share ConfigDataBean, so code that reads one reads the other the same way.
     */
    private ConfigDataBean reason;

    private ConfigDataBean logo;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public ScaleBean getScale() {
        return scale;
    }

    public void setScale(ScaleBean scale) {
        this.scale = scale;
    }

    public ConfigDataBean getReason() {
        return reason;
    }

    public void setReason(ConfigDataBean reason) {
        this.reason = reason;
    }

    public ConfigDataBean getLogo() {
        return logo;
    }

    public void setLogo(ConfigDataBean logo) {
        this.logo = logo;
    }

    /**
     * Video link plus its own cover, separate from the node's cover text.
     */
    public static class VideoBean {

        private String url;

        private String cover;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

    }

    /**
     * Two independent string lists; nothing here ties an advice entry to a scale entry.
     */
    public static class ScaleBean {

        /**
         * Shares its name with the enclosing getScale, so the list is reached by
         * getScale().getScale().
         */
        private List<String> scale;

        private List<String> advice;

        public List<String> getScale() {
            return scale;
        }

        public void setScale(List<String> scale) {
            this.scale = scale;
        }

        public List<String> getAdvice() {
            return advice;
        }

        public void setAdvice(List<String> advice) {
            this.advice = advice;
        }

    }

    /**
     * Shape shared by reason and logo: display entries in config and plain strings in data, with
     * no link between the two lists in this class.
     */
    public static class ConfigDataBean {

        private List<ConfigBean> config;

        private List<String> data;

        public List<ConfigBean> getConfig() {
            return config;
        }

        public void setConfig(List<ConfigBean> config) {
            this.config = config;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        /**
         * One display entry: title, icon and cover strings plus a text colour and a background
         * colour.
         */
        public static class ConfigBean {

            private String title;

            private String icon;

            private String cover;

            /**
             * The snake-case name is kept in the field, getter and setter alike; renaming any of
             * them changes the accessor names callers use.
             */
            private String color_characters;

            /**
             * Background colour, in the same hex-without-# form as color_characters.
             */
            private String color_background;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getColor_characters() {
                return color_characters;
            }

            public void setColor_characters(String color_characters) {
                this.color_characters = color_characters;
            }

            public String getColor_background() {
                return color_background;
            }

            public void setColor_background(String color_background) {
                this.color_background = color_background;
            }

        }

    }

}
