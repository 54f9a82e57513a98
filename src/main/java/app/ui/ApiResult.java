/*
 * Response envelope with a status, an error code and an error message, and getters and setters for
 * each.
 */
package app.ui;

public class ApiResult {

    public int status;//1表示正常返回
    public String errmsg;
    public int errcode;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 1 counts as success; any other value, including the default 0, fails.
     */
    public boolean isOk(){
        return status == 1;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves status at 0, so an instance built this way reports isOk() as false.
     */
    public ApiResult(int errcode, String errmsg){
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public ApiResult(){}

}
