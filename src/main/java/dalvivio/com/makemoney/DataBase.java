/*
 * Maps the ActiveAndroid table DataBase to six int columns: step, counter, inmobi, video, video100
 * and video500. Saving, loading and deleting come from the Model base class. The accessors here
 * only read or write the fields and never touch storage, so a changed value needs save() before it
 * persists.
 */
package dalvivio.com.makemoney;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "DataBase")
public class DataBase extends Model {
    /**
     * On a freshly built instance, columns that were never set keep Java's default of 0.
     */
    @Column(name = "step")
    public int step;
    @Column(name = "counter")
    public int counter;
    @Column(name = "inmobi")
    public int inmobi;
    @Column(name = "video")
    public int video;
    @Column(name = "video100")
    public int video100;
    @Column(name = "video500")
    public int video500;

    public int getCounter() {
        return counter;
    }

    public int getInmobi() {
        return inmobi;
    }

    public int getStep() {
        return step;
    }

    public int getVideo() {
        return video;
    }

    public int getVideo100() {
        return video100;
    }

    public int getVideo500() {
        return video500;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setInmobi(int inmobi) {
        this.inmobi = inmobi;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setVideo100(int video100) {
        this.video100 = video100;
    }

    public void setVideo500(int video500) {
        this.video500 = video500;
    }
}
