package net.cyvotia.sportmateclub.vo;

/**
 * An id with a display name; lists show it through toString.
 */
public class BaseObject {

    public int id;
    public String name;

    public BaseObject(){

    }

    public BaseObject(int id, String name){
        this.id     = id;
        this.name   = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw name, so a null name comes back as null rather than the string "null".
     */
    @Override
    public String toString(){
        return this.name;
    }
}
