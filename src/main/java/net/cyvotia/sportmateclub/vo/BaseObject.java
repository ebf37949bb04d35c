/*
 * Value object with a public id, name, favourite flag, parent id and alert flag. The constructors
 * fill growing prefixes of these fields, and the getters and setters mirror the public fields.
 * toString returns the name, so anything that renders the object through toString, such as an
 * ArrayAdapter, shows the name.
 */
package net.cyvotia.sportmateclub.vo;

public class BaseObject {

    public int id;
    public String name;
    public boolean fave;
    public int parentId;
    /**
     * Only the five-argument constructor sets alert; every other construction leaves it true,
     * while fave defaults to false and id and parentId to 0.
     */
    public boolean alert = true;

    public BaseObject(){

    }

    public BaseObject(int id, String name){
        this.id     = id;
        this.name   = name;
    }

    public BaseObject(int id, String name, boolean fave){
        this.id     = id;
        this.name   = name;
        this.fave   = fave;
    }

    public BaseObject(int id, String name, boolean fave, int parentId){
        this.id         = id;
        this.name       = name;
        this.fave       = fave;
        this.parentId   = parentId;
    }

    public BaseObject(int id, String name, boolean fave, int parentId, boolean alert){
        this.id         = id;
        this.name       = name;
        this.fave       = fave;
        this.parentId   = parentId;
        this.alert      = alert;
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

    @Override
    public String toString(){
        // Returns null when no name was set, as with the no-argument constructor.
        return this.name;
    }

    public boolean isFave() {
        return fave;
    }

    public void setFave(boolean fave) {
        this.fave = fave;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
