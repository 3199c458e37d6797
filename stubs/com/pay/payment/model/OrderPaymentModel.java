/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): the
 * prepaid order handed to a pay channel, with the Alipay and WeChat Pay parameters the server
 * returned.
 */
package com.pay.payment.model;

public class OrderPaymentModel {
    private PaymentData data;

    public PaymentData getData() {
        return data;
    }

    public void setData(PaymentData data) {
        this.data = data;
    }

    public static class PaymentData {
        private String appId;
        private String bizContent;
        private String charset;
        private String format;
        private String method;
        private String notifyUrl;
        private String orderInfo;
        private String sign;
        private String signType;
        private String timestamp;
        private String version;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String packageValue;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        /** The WeChat app id; read back with getAppId. */
        public void setWxAppId(String appId) {
            this.appId = appId;
        }

        public void setBizContent(String bizContent) {
            this.bizContent = bizContent;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getTimeStamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }
    }
}
