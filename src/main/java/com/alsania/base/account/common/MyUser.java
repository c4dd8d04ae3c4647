/*
 * User entity holding profile fields, third-party account ids, VIP period data and the session
 * token, with plain getters and setters. The signed-in user is not kept in this class: the static
 * getCurrentUser and logOut both delegate to the CurrentUserHolder singleton. Other screens
 * replace that holder's user through setUser after a successful server reply. AuthInfo is a holder
 * of four strings that are set once through its constructor.
 */
package com.alsania.base.account.common;

import com.alsania.base.CloudObject;

/**
 * 用户实体类
 */
public class MyUser extends CloudObject {

    private String email;

    /**
     * Boxed Boolean, like mobilePhoneNumberVerified, so it can be null as well as true or false;
     * code that unboxes it must handle null first.
     */
    private Boolean emailVerified;

    private String loginType;

    private String mobilePhoneNumber;

    private Boolean mobilePhoneNumberVerified;

    private String nickname;

    private String password;

    private String qqId;

    /**
     * The edit screens send this as a Bearer token in the Authorization header of their requests,
     * together with the object id inherited from CloudObject.
     */
    private String sessionToken;

    private String thirdUserIcon;

    private String userIcon;

    private String username;

    /**
     * Boxed Long, like vipStartTime, so either can be null; unboxing a null value throws a
     * NullPointerException.
     */
    private Long vipEndTime;

    private Long vipStartTime;

    /**
     * Primitive int, so an unset state reads as 0 rather than null.
     */
    private int vipState;

    private String weiboId;

    private String weixinId;

    /**
     * Delegates to the CurrentUserHolder singleton. The email and nickname editors replace the
     * holder's user with setUser after a successful update, so later calls return the updated
     * data.
     */
    public static MyUser getCurrentUser() {
        return CurrentUserHolder.getInstance().getUser();
    }

    /** 注销当前用户 **/
    public static void logOut() {
        // Delegates to the holder's logOut; this class keeps no copy of the current user itself.
        CurrentUserHolder.getInstance().logOut();
    }

    public String getEmail() {
        return email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public Boolean getMobilePhoneNumberVerified() {
        return mobilePhoneNumberVerified;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getQqId() {
        return qqId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getThirdUserIcon() {
        return thirdUserIcon;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUsername() {
        return username;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }

    public Long getVipStartTime() {
        return vipStartTime;
    }

    public int getVipState() {
        return vipState;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setMobilePhoneNumberVerified(Boolean mobilePhoneNumberVerified) {
        this.mobilePhoneNumberVerified = mobilePhoneNumberVerified;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setThirdUserIcon(String thirdUserIcon) {
        this.thirdUserIcon = thirdUserIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipEndTime(Long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipStartTime(Long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    /**
     * The four values are fixed in the constructor, and the class has no setters for them.
     */
    public static class AuthInfo {

        private String firstValue;
        private String secondValue;
        private String thirdValue;
        private String fourthValue;

        public AuthInfo(String firstValue, String secondValue, String thirdValue, String fourthValue) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
        }

        public String getFirstValue() {
            return firstValue;
        }

        public String getSecondValue() {
            return secondValue;
        }

        public String getThirdValue() {
            return thirdValue;
        }

        public String getFourthValue() {
            return fourthValue;
        }
    }

}
