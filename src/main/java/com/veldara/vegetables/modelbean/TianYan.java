/*
 * Wraps a company registry record: the outer object holds only result, and the nested ResultBean
 * carries the registration fields, such as legal person, capital, credit and tax numbers, dates,
 * status, industry and business scope. Everything is read through getters; no setters exist at
 * either level.
 */
package com.veldara.vegetables.modelbean;

/** A company registry record (getLookBoard). */
public class TianYan {

    /**
     * Left null unless something sets it, so callers should check it before reading any registry
     * field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /** The registry fields; times are milliseconds. */
    public static class ResultBean {

        private String legalPersonName;
        /**
         * Capital amounts are text, not numbers, so they need parsing before any arithmetic.
         */
        private String regCapital;
        /**
         * The establish and approval times are strings while toTime is a Long, so each kind needs
         * its own handling when turned into a date.
         */
        private String estiblishTime;
        private String creditCode;
        private String taxNumber;
        private String companyOrgType;
        private String approvedTime;
        /**
         * Boxed Long rather than long, so a missing value stays null instead of 0; unboxing it
         * without a null check throws NullPointerException.
         */
        private Long toTime;
        private String staffNumRange;
        private String historyNames;
        private String regLocation;
        private String businessScope;
        private String actualCapital;
        private String regStatus;
        private String regNumber;
        private String orgNumber;
        private String industry;
        private String regInstitute;
        /**
         * Boxed Integer for the same reason: an absent count stays null, and auto-unboxing that
         * null throws.
         */
        private Integer socialStaffNum;
        private String property3;

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getRegCapital() {
            return regCapital;
        }

        public String getEstiblishTime() {
            return estiblishTime;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public String getCompanyOrgType() {
            return companyOrgType;
        }

        public String getApprovedTime() {
            return approvedTime;
        }

        public Long getToTime() {
            return toTime;
        }

        public String getStaffNumRange() {
            return staffNumRange;
        }

        public String getHistoryNames() {
            return historyNames;
        }

        public String getRegLocation() {
            return regLocation;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public String getActualCapital() {
            return actualCapital;
        }

        public String getRegStatus() {
            return regStatus;
        }

        public String getRegNumber() {
            return regNumber;
        }

        public String getOrgNumber() {
            return orgNumber;
        }

        public String getIndustry() {
            return industry;
        }

        public String getRegInstitute() {
            return regInstitute;
        }

        public Integer getSocialStaffNum() {
            return socialStaffNum;
        }

        public String getProperty3() {
            return property3;
        }
    }
}
