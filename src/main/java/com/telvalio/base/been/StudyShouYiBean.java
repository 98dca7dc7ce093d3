/*
 * Holds a lecturer-income response. The xUtils annotation routes it through JsonResponseParser
 * into this bean, whose data field carries one DataEntity of income figures and the text shown
 * with them. Every amount is a String, so values reach the caller exactly as delivered, and any
 * sum, comparison or formatting needs the caller to parse them first. The accessors only read and
 * write single fields.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 讲师收益
 */
@HttpResponse(parser = JsonResponseParser.class)
public class StudyShouYiBean extends DataBean{

    /**
     * Null until the parser or setData fills it, so getData() callers must check before reading
     * figures.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class, so each instance belongs to an enclosing StudyShouYiBean and is created by hand
     * as outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * finalIncome, income, lastIncome and tax are four independent Strings. Nothing here
         * derives finalIncome from income and tax, so the four can disagree if set separately.
         */
        private String finalIncome;
        private String income;
        private String lastIncome;
        private String tax;
        private String name;

        //银行卡卡号
        private String bankCardNumber;

        //角标 课程
        private String courseIncome;

        //角标 直播
        private String liveIncome;

        //8%信息
        private String taxDescription;

        /**
         * Free text shown with the figures; null when unset.
         */
        private String monthDescription;

        /**
         * Returns the full stored String as received. Any masking of the number for display has to
         * happen in the caller.
         */
        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
