/*
 * Models the user profile reply: the BaseBean fields plus one data object with the profile's text
 * fields and a numeric department id, each exposed through a read-only getter.
 */
package com.example.ldb.my.bean;

import com.example.ldb.bean.BaseBean;
import java.io.Serializable;

/** Reply of CourseService.getUserInfo (the profile goes in Intents, so its DataBean is Serializable). */
public class UserInfoBeam extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so a whole profile can be put into an Intent extra; every field is a String or
     * an int, so default serialization covers all of them.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String realName;
        private String sex;
        private String birthday;
        /**
         * Numeric id, kept apart from departmentName, which holds the department as text.
         */
        private int deptId;
        private String departmentName;
        private String className;
        private String partyNumber;
        private String phone;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getClassName() {
            return className;
        }

        public String getPartyNumber() {
            return partyNumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }
    }
}
