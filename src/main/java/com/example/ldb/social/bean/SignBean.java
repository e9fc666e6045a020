package com.example.ldb.social.bean;

/**
 * One day of the sign-in strip: its "MM/dd" label and whether it is signed.
 */
public class SignBean {
    private String datestring;
    private boolean issign;

    public String getDatestring() {
        return datestring;
    }

    public void setDatestring(String datestring) {
        this.datestring = datestring;
    }

    public boolean isIssign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    @Override
    public String toString() {
        return "SignBean{datestring='" + datestring + "', issign=" + issign + "}";
    }
}
