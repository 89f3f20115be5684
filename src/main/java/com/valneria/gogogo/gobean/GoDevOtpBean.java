/*
 * Maps a response holding two int flags under "success" and "finished" and a nested "user_idcard"
 * object split into head, tail and an int number. Both flags read 0 when absent, so a missing key
 * looks the same as an explicit 0. userIdcard is null when its object is missing, so callers must
 * check it before reading its parts.
 */
package com.valneria.gogogo.gobean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoDevOtpBean implements Serializable {

    @SerializedName("success")
    private int success;

    @SerializedName("user_idcard")
    private UserIdcard userIdcard;

    @SerializedName("finished")
    private int finished;


    public int getSuccess() {
        return success;
    }

    public UserIdcard getUserIdcard() {
        return userIdcard;
    }

    public int getFinished() {
        return finished;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUserIdcard(UserIdcard userIdcard) {
        this.userIdcard = userIdcard;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public static class UserIdcard implements Serializable {
        @SerializedName("tail")
        private String tail;

        @SerializedName("head")
        private String head;

        /**
         * Unlike head and tail this value is an int, so a missing key yields 0 rather than null.
         */
        @SerializedName("number")
        private int number;

        public String getTail() {
            return tail;
        }

        public String getHead() {
            return head;
        }

        public int getNumber() {
            return number;
        }

        public void setTail(String tail) {
            this.tail = tail;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNumber(int number) {
            this.number = number;
        }

    }
}
