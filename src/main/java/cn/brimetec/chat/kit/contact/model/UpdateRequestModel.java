/*
 * Carries one app-version record as plain data: version number and name, download link, publish
 * and expiry times, update description, force and prompt settings, status and audit fields. Each
 * accessor reads or writes one field directly with no parsing or validation, so callers get back
 * exactly what was stored.
 */
package cn.brimetec.chat.kit.contact.model;

public class UpdateRequestModel {
    private String appkey;
    private String appname;
    /**
     * Declared as Object, like createby, createtime, remark, updateby and updatetime, so it may
     * hold any type or null. A caller must check the runtime type before casting, because a wrong
     * cast throws ClassCastException.
     */
    private Object appsign;
    private Object createby;
    private Object createtime;
    private int devicetype;
    private String downloadurl;
    /**
     * The times are kept as strings and are never parsed here, so comparing or ordering them is
     * left to the caller.
     */
    private String expiretime;
    private String id;
    private String productid;
    /**
     * The int fields, including devicetype, status, updateforce and versionno, read 0 when never
     * set, so an unset value looks the same as a real 0.
     */
    private int promptrate;
    private String publishtime;
    private Object remark;
    private int status;
    private Object updateby;
    private String updatedesc;
    private int updateforce;
    private Object updatetime;
    private String updatetype;
    private String versionname;
    /**
     * versionno is an int while versionname is free text. A numeric check such as 12 > 9 works on
     * versionno, whereas the strings "12" and "9" would compare the other way round.
     */
    private int versionno;

    public String getAppkey() {
        return appkey;
    }

    public String getAppname() {
        return appname;
    }

    public Object getAppsign() {
        return appsign;
    }

    public Object getCreateby() {
        return createby;
    }

    public Object getCreatetime() {
        return createtime;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public int getPromptrate() {
        return promptrate;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public Object getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public Object getUpdateby() {
        return updateby;
    }

    public String getUpdatedesc() {
        return updatedesc;
    }

    public int getUpdateforce() {
        return updateforce;
    }

    public Object getUpdatetime() {
        return updatetime;
    }

    public String getUpdatetype() {
        return updatetype;
    }

    public String getVersionname() {
        return versionname;
    }

    /**
     * Returns the primitive directly, so it never returns null.
     */
    public int getVersionno() {
        return versionno;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppsign(Object appsign) {
        this.appsign = appsign;
    }

    public void setCreateby(Object createby) {
        this.createby = createby;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setPromptrate(int promptrate) {
        this.promptrate = promptrate;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateby(Object updateby) {
        this.updateby = updateby;
    }

    public void setUpdatedesc(String updatedesc) {
        this.updatedesc = updatedesc;
    }

    public void setUpdateforce(int updateforce) {
        this.updateforce = updateforce;
    }

    public void setUpdatetime(Object updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setVersionno(int versionno) {
        this.versionno = versionno;
    }
}
