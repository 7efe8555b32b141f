/*
 * A plain mutable record that holds one cake product's data as seventeen String fields. The single
 * constructor fills all of them, and each field has its own getter and setter. Nothing is
 * validated, parsed or copied, so whatever is passed, null included, comes back unchanged until a
 * setter replaces it. Instances share no state, and setters may be called in any order after
 * construction.
 */
package com.valrabex.mktravels.models;

public class  ProductCategoriesCakeItem {

    /**
     * Identifier held as text; it is the constructor's first argument and is read back through
     * getpro_id.
     */
    private String pro_id;
    private String Productname;
    private String weight;
    /**
     * Price values stay strings here, so a caller that compares price with offerprice or does
     * arithmetic must parse them first.
     */
    private String price;
    private String offerprice;
    /**
     * Five image values, image and then image1 to image4, are filled from constructor arguments
     * six to ten in that order.
     */
    private String image;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String Stock;
    private String Description;
    private String City;
    private String Pincode;
    private String Rating;
    private String Caketype;
    private String Prepartiontime;



    /**
     * Each of the seventeen parameters is a String, so two swapped arguments still compile and
     * land in the wrong fields; keep the call order matching this list. Values are assigned
     * directly, without checks.
     */
    public ProductCategoriesCakeItem(String pro_id, String productname, String weight, String price, String offerprice, String image, String image1, String image2, String image3, String image4, String stock, String description,String city, String pincode,String rating,String caketype, String prepartiontime) {
        this.pro_id = pro_id;
        Productname = productname;
        this.weight = weight;
        this.price = price;
        this.offerprice = offerprice;
        this.image = image;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        Stock = stock;
        Description = description;
        City = city;
        Pincode = pincode;
        Rating=rating;
        Caketype=caketype;
        Prepartiontime=prepartiontime;
    }

    public String getpro_id() {
        return pro_id;
    }

    public void setpro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public String getProductname() {
        return Productname;
    }

    public void setProductname(String productname) {
        Productname = productname;
    }

    /**
     * Accessor names keep the exact casing shown, such as getweight and getprice, and callers must
     * use them as written.
     */
    public String getweight() {

        return weight;
    }


    public void setweight(String weight) {
        this.weight = weight;
    }

    public String getprice() {
        return price;
    }

    public void setprice(String price) {
        this.price = price;
    }

    public String getofferprice() {
        return offerprice;
    }

    public void setofferprice(String offerprice) {
        this.offerprice = offerprice;
    }

    public String getimage() {
        return image;
    }

    public void setimage(String image) {
        this.image = image;
    }

    public String getimage1() {
        return image1;
    }

    public void setimage1(String image1) {
        this.image1 = image1;
    }

    public String getimage2() {
        return image2;
    }

    public void setimage2(String image2) {
        this.image2 = image2;
    }

    public String getimage3() {
        return image3;
    }

    public void setimage3(String image3) {
        this.image3 = image3;
    }

    public String getimage4() {
        return image4;
    }

    public void setimage4(String image4) {
        this.image4 = image4;
    }



    public String getStock() {
        return Stock;
    }

    public void setStock(String stock) {
        Stock = stock;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }


    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }
    public String getCaketype() {
        return Caketype;
    }

    public void setCaketype(String caketype) {
        Caketype = caketype;
    }
    /**
     * Returns Prepartiontime exactly as stored; it is never converted into a number or duration
     * here.
     */
    public String getPrepartiontime() {
        return Prepartiontime;
    }

    public void setPrepartiontime(String prepartiontime) {
        Prepartiontime = prepartiontime;
    }
}
