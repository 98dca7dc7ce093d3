package com.telvalio.base.been;

/**
 * Bank card details. Sent as the JSON body (via Gson) when saving, and read back as the data
 * of BankInfoBean.
 */
public class SetBankSendBean {
    private String bankBranch;
    private String bankCardNumber;
    private String bankName;
    private String name;

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
