package sg.qi.searchapp.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A place pushed to a car, kept until the car has received it (or for at most 48 hours).
 * The time is in epoch seconds.
 */
@Entity
public class Push2CarPlace {

    @Id(autoincrement = true)
    private Long id;
    private String place_id;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    private String phone;
    private String html_attribution;
    private String uuid;
    private long time;

    @Generated
    public Push2CarPlace(Long id, String place_id, String name, String address, double latitude,
                         double longitude, String phone, String html_attribution, String uuid, long time) {
        this.id = id;
        this.place_id = place_id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
        this.html_attribution = html_attribution;
        this.uuid = uuid;
        this.time = time;
    }

    @Generated
    public Push2CarPlace() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlace_id() {
        return this.place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHtml_attribution() {
        return this.html_attribution;
    }

    public void setHtml_attribution(String html_attribution) {
        this.html_attribution = html_attribution;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
