/*
 * A mutable data holder for one listing, made of eighteen String fields: identifiers, names,
 * details, availability and pricing values, six image values and a promotion URL. The single
 * constructor assigns every field directly. Each field then has one getter and one setter that
 * read or replace it without checks or conversion. Accessor names do not always mirror field
 * names, so look up the field a method touches rather than guessing from its name.
 */
package com.valrabex.mktravels.models;

public class Products {
    /**
     * Every field stays a String, including values that look numeric, so no parsing or range rule
     * applies inside this class.
     */
    private String mk_id;
    private String mk_productname;
    private String mk_prodetails;
    private String mk_noset;
    private String mk_ac_availablity;
    private String mk_carname;
    private String mk_priceper_killo;
    private String mk_standlocation;
    private String mk_driver_beta;
    private String mk_availablity;
    private String mk_type;
    /**
     * The six image fields take constructor arguments twelve to seventeen in order, starting with
     * mk_imgone.
     */
    private String mk_imgone;
    private String mk_imgtwo;
    private String mk_imgthree;
    private String mk_imgfour;
    private String mk_imgfive;
    private String mk_imgsix;
    private String mk_promotionurl;

    /**
     * The eighteen String parameters are stored in declaration order with no validation. Because
     * they share one type, swapped arguments compile silently, so callers must follow this exact
     * order. The last one, mk_promotionurl, follows the six images.
     */
    public Products(String mk_id, String mk_productname, String mk_prodetails, String mk_noset, String mk_ac_availablity, String mk_carname, String mk_priceper_killo, String mk_standlocation, String mk_driver_beta, String mk_availablity, String mk_type
            , String mk_imgone, String mk_imgtwo, String mk_imgthree, String mk_imgfour, String mk_imgfive, String mk_imgsix, String mk_promotionurl
    ) {
        this.mk_id = mk_id;
        this.mk_productname = mk_productname;
        this.mk_prodetails = mk_prodetails;
        this.mk_noset = mk_noset;
        this.mk_ac_availablity = mk_ac_availablity;
        this.mk_carname = mk_carname;
        this.mk_priceper_killo = mk_priceper_killo;
        this.mk_standlocation = mk_standlocation;
        this.mk_driver_beta = mk_driver_beta;
        this.mk_availablity = mk_availablity;
        this.mk_type = mk_type;
        this.mk_imgone = mk_imgone;
        this.mk_imgtwo = mk_imgtwo;
        this.mk_imgthree = mk_imgthree;
        this.mk_imgfour = mk_imgfour;
        this.mk_imgfive = mk_imgfive;
        this.mk_imgsix = mk_imgsix;
        this.mk_promotionurl = mk_promotionurl;

    }


    /**
     * getMkID and setMkID read and write mk_id. The mixed prefixes across accessors (getMk... and
     * getMk_...) are part of the public names and must be used as written.
     */
    public String getMkID() {
        return mk_id;
    }

    public void setMkID(String mk_id) {
        this.mk_id = mk_id;
    }

    public String getMkProductname() {
        return mk_productname;
    }

    public void setMkProductname(String mk_productname) {
        this.mk_productname = mk_productname;
    }

    /**
     * getMkProductdetails returns mk_prodetails, whose field name is shorter than the accessor
     * suggests.
     */
    public String getMkProductdetails() {
        return mk_prodetails;
    }

    public void setMkProductdetails(String mk_prodetails) {
        this.mk_prodetails = mk_prodetails;
    }

    public String getMkNoset() {
        return mk_noset;
    }

    public void setMkNoset(String mk_noset) {
        this.mk_noset = mk_noset;
    }

    public String getMkAc_availablity() {
        return mk_ac_availablity;
    }

    public void setMkAc_availablity(String mk_ac_availablity) {
        this.mk_ac_availablity = mk_ac_availablity;
    }

    public String getMk_Carname() {
        return mk_carname;
    }


    public void setMk_Carname(String mk_carname) {
        this.mk_carname = mk_carname;
    }

    /**
     * mk_priceper_killo and mk_driver_beta come back as raw strings; any numeric use needs parsing
     * by the caller, which must handle null or non-numeric text.
     */
    public String getMk_priceper_killo() {
        return mk_priceper_killo;
    }

    public void setMk_priceper_killo(String mk_priceper_killo) {
        this.mk_priceper_killo = mk_priceper_killo;
    }

    public String getMk_standlocation() {
        return mk_standlocation;
    }

    public void setMk_standlocation(String mk_standlocation) {
        this.mk_standlocation = mk_standlocation;
    }

    public String getMk_driver_beta() {
        return mk_driver_beta;
    }

    public void setMk_driver_beta(String mk_driver_beta) {
        this.mk_driver_beta = mk_driver_beta;
    }

    public String getMk_availablity() {
        return mk_availablity;
    }

    public void setMk_availablity(String mk_availablity) {
        this.mk_availablity = mk_availablity;
    }

    public String getMk_type() {
        return mk_type;
    }

    public void setMk_type(String mk_type) {
        this.mk_type = mk_type;
    }

    public String getMk_imgone() {
        return mk_imgone;
    }

    public void setMk_imgone(String mk_imgone) {
        this.mk_imgone = mk_imgone;
    }

    public String getMk_imgtwo() {
        return mk_imgtwo;
    }

    public void setMk_imgtwo(String mk_imgtwo) {
        this.mk_imgtwo = mk_imgtwo;
    }

    public String getMk_imgthree() {
        return mk_imgthree;
    }

    public void setMk_imgthree(String mk_imgthree) {
        this.mk_imgthree = mk_imgthree;
    }

    public String getMk_imgfour() {
        return mk_imgfour;
    }


    public void setMk_imgfour(String mk_imgfour) {
        this.mk_imgfour = mk_imgfour;
    }

    public String getMk_imgfive() {
        return mk_imgfive;
    }

    public void setMk_imgfive(String mk_imgfive) {
        this.mk_imgfive = mk_imgfive;
    }

    public String getMk_imgsix() {
        return mk_imgsix;
    }

    public void setMk_imgsix(String mk_imgsix) {
        this.mk_imgsix = mk_imgsix;
    }

    public String getMk_promotionurl() {
        return mk_promotionurl;
    }

    /**
     * Replaces mk_promotionurl as given; no URL format is checked.
     */
    public void setMk_promotionurl(String mk_promotionurl) {
        this.mk_promotionurl= mk_promotionurl;
    }

}
