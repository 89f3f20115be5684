/*
 * Maps a response with an int "is_show" flag, a default amount string and a nested "button" object
 * that repeats "default_amount" next to its own URL, maximum amount, tag and message. The
 * top-level and nested default amounts are separate fields filled from different JSON levels, so
 * they can differ and either can be null. isShow reads 0 when its key is missing, and button is
 * null when its object is absent.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoFinishedBean implements Serializable {
    @SerializedName("is_show")
    private int isShow;

    @SerializedName("button")
    private Button button;

    @SerializedName("default_amount")
    private String defaultAmount;

    public int getIsShow() {
        return isShow;
    }

    public Button getButton() {
        return button;
    }

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setButton(Button button) {
        this.button = button;
    }

    public void setDefaultAmount(String defaultAmount) {
        this.defaultAmount = defaultAmount;
    }


    /**
     * All five button values are strings, the amounts included, so any numeric use needs a parse
     * by the caller, which must also allow for null.
     */
    public static class Button implements Serializable {

        @SerializedName("default_amount")
        private String defaultAmount;

        @SerializedName("url")
        private String url;

        @SerializedName("max_amount")
        private String maxAmount;

        @SerializedName("button_tag")
        private String buttonTag;

        @SerializedName("button_msg")
        private String buttonMsg;

        public String getDefaultAmount() {
            return defaultAmount;
        }

        public String getUrl() {
            return url;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getButtonTag() {
            return buttonTag;
        }

        public String getButtonMsg() {
            return buttonMsg;
        }

        public void setDefaultAmount(String defaultAmount) {
            this.defaultAmount = defaultAmount;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setButtonTag(String buttonTag) {
            this.buttonTag = buttonTag;
        }

        public void setButtonMsg(String buttonMsg) {
            this.buttonMsg = buttonMsg;
        }

    }
}
