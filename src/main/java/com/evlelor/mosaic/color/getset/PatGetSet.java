package com.evlelor.mosaic.color.getset;

public class PatGetSet {

    String pname, pat, pid;

    public PatGetSet(String pname, String pat) {
        this.pname = pname;
        this.pat = pat;
    }

    public String getPname() {
        return pname;
    }

    public String getPat() {
        return pat;
    }

    /* The row id in the database, as text; null for a pattern from the web */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
