/*
 * Holds a withdrawal response. The xUtils annotation routes it through JsonResponseParser into
 * this bean, whose DataEntity carries a period's income figures, bank details and the review
 * outcome. Amounts and dates stay Strings exactly as received. The int verifyStatus is what tells
 * a caller whether verifyMessage is meant to be shown, but no code here enforces that pairing;
 * each accessor moves one field unchanged.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 提现实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class TixianInfoBean extends DataBean {

    /**
     * Null until the parser or setData fills it, so getData() callers must check first.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        //时间
        private String createdAt;

        //角标 课程
        private String courseIncome;

        //角标 直播
        private String liveIncome;

        //8%信息
        private String taxDescription;

        private String monthDescription;

        /**
         * Same four independent income Strings as the lecturer-income bean. None is computed from
         * the others here, so totals shown to the user are only as consistent as the response.
         */
        private String finalIncome;
        private String income;
        private String lastIncome;
        private String tax;

        //时期
        private String period;



        //银行卡
        private String bankCardNumber;

        //办理银行所在支行
        private String bankBranch;

        //当前审核状态为不通过时，需要展示的消息（审核通过或者未提现时不需要展示）
        private String verifyMessage;

        /**
         * Plain String, null when unset.
         */
        private String name;

        //0=未审核 1=审核通过 2=审核不通过
        private int verifyStatus;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCourseIncome() {
            return courseIncome;
        }

        public void setCourseIncome(String courseIncome) {
            this.courseIncome = courseIncome;
        }

        public String getLiveIncome() {
            return liveIncome;
        }

        public void setLiveIncome(String liveIncome) {
            this.liveIncome = liveIncome;
        }

        public String getTaxDescription() {
            return taxDescription;
        }

        public void setTaxDescription(String taxDescription) {
            this.taxDescription = taxDescription;
        }

        public String getMonthDescription() {
            return monthDescription;
        }

        public void setMonthDescription(String monthDescription) {
            this.monthDescription = monthDescription;
        }

        public String getFinalIncome() {
            return finalIncome;
        }

        public void setFinalIncome(String finalIncome) {
            this.finalIncome = finalIncome;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getLastIncome() {
            return lastIncome;
        }

        public void setLastIncome(String lastIncome) {
            this.lastIncome = lastIncome;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }


        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        /**
         * Returned as the full stored String; any masking before display belongs to the caller.
         */
        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        /**
         * Can be null even when verifyStatus is 2, because nothing here fills it from the status.
         * Check it before showing it.
         */
        public String getVerifyMessage() {
            return verifyMessage;
        }

        public void setVerifyMessage(String verifyMessage) {
            this.verifyMessage = verifyMessage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 when unset, which the field comment reads as not yet reviewed, so a missing
         * value and a pending review look alike. verifyMessage only matters when this returns 2.
         */
        public int getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }
}
