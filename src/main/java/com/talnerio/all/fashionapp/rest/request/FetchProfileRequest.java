/*
 * Holds a customer id and the paging values pageno and no_of_rec, all kept as strings.
 */
package com.talnerio.all.fashionapp.rest.request;

public class FetchProfileRequest extends BaseRequest {
    private String customerId;
    private String pageno;
    private String no_of_rec;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPageno() {
        return pageno;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getNo_of_rec() {
        return no_of_rec;
    }

    public void setNo_of_rec(String no_of_rec) {
        this.no_of_rec = no_of_rec;
    }
    /**
     * getCid and setCid are a second name for customerId. Both pairs read and write the same
     * field, so a value set through one is what the other returns.
     */
    public String getCid(){
        return customerId;
    }
    public void setCid(String cid){
        this.customerId=cid;
    }
}
