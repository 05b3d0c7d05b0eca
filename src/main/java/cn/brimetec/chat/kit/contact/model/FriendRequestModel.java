/*
 * Holds one friend-request record as plain data: two string lists, beforReq and nowReq, an int
 * type, and a nested User with the profile fields of the person involved. Each getter and setter
 * reads or writes one field with no checks or conversion, so callers fill the model field by field
 * and read it back unchanged.
 */
package cn.brimetec.chat.kit.contact.model;

import java.util.List;

public class FriendRequestModel {
    /**
     * The list reference is stored and returned as given, not copied, so a caller that edits a
     * list it got from a getter edits the list this model holds; both lists are null until set.
     */
    private List<String> beforReq;
    private List<String> nowReq;
    /**
     * Stays 0 until set; nothing in this class gives its values a meaning.
     */
    private int type;
    /**
     * Null until set. User is a non-static inner class, so a User can only be created through an
     * existing FriendRequestModel instance, for example model.new User().
     */
    private User user;

    public List<String> getBeforReq() {
        return beforReq;
    }

    public List<String> getNowReq() {
        return nowReq;
    }

    public int getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setBeforReq(List<String> beforReq) {
        this.beforReq = beforReq;
    }

    public void setNowReq(List<String> nowReq) {
        this.nowReq = nowReq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }


    /**
     * The fields have package access, so code in this package may read or write them directly and
     * skip the accessors.
     */
    public class User {
        String address;
        String company;
        /**
         * Primitive fields such as this one, gender, id and type read 0 when never set, so a 0
         * cannot be told apart from an absent value.
         */
        int deleted;
        String displayName;
        /**
         * dt is a long, so it can hold values beyond the int range; no unit or conversion is
         * applied here.
         */
        long dt;
        String email;
        String extra;
        int gender;
        int id;
        String mobile;
        String name;
        /**
         * Unlike the int fields, passflag is a boxed Integer and can be null. Unboxing it when
         * unset, for example assigning getPassflag() to an int, throws NullPointerException.
         */
        Integer passflag;
        String passwdMd5;
        String portrait;
        String salt;
        String social;
        String testFlag;
        int type;
        String uid;
        String validity;
        String viptype;

        public String getAddress() {
            return address;
        }

        public String getCompany() {
            return company;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getDisplayName() {
            return displayName;
        }

        public long getDt() {
            return dt;
        }

        public String getEmail() {
            return email;
        }

        public String getExtra() {
            return extra;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public Integer getPassflag() {
            return passflag;
        }

        public String getPasswdMd5() {
            return passwdMd5;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getSalt() {
            return salt;
        }

        public String getSocial() {
            return social;
        }

        public String getTestFlag() {
            return testFlag;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getValidity() {
            return validity;
        }

        public String getViptype() {
            return viptype;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPassflag(Integer passflag) {
            this.passflag = passflag;
        }

        public void setPasswdMd5(String passwdMd5) {
            this.passwdMd5 = passwdMd5;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setSocial(String social) {
            this.social = social;
        }

        public void setTestFlag(String testFlag) {
            this.testFlag = testFlag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setViptype(String viptype) {
            this.viptype = viptype;
        }
    }
}
