/*
 * A plain holder for one row of the wireless list: a name, an address and a kind. It checks no
 * value.
 */
package com.obsanix.camera.detector.bean;

/**
 * One nearby device in the wireless list. type: 0 Wi-Fi, 1 Bluetooth.
 */
public class WirlessBean {

    private String ssid;
    private String adress;
    /**
     * Only 0 and 1 have a meaning given above. The setter accepts any int.
     */
    private int type;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
