package net.cyvotia.sportmateclub.vo;

/**
 * Plain favourite entry; alert starts true while fave starts false unless a constructor sets them.
 */
public class FaveBaseObject extends BaseObject {

    public boolean fave;
    public int parentId;
    public boolean alert = true;

    public FaveBaseObject(){

    }

    /**
     * Leaves fave false, parentId 0 and alert true.
     */
    public FaveBaseObject(int id, String name){
        super(id, name);
    }

    public FaveBaseObject(int id, String name, boolean fave){
        this.id     = id;
        this.name   = name;
        this.fave   = fave;
    }

    public FaveBaseObject(int id, String name, boolean fave, int parentId){
        this.id         = id;
        this.name       = name;
        this.fave       = fave;
        this.parentId   = parentId;
    }

    /**
     * The only constructor that can set alert to false.
     */
    public FaveBaseObject(int id, String name, boolean fave, int parentId, boolean alert){
        this.id         = id;
        this.name       = name;
        this.fave       = fave;
        this.parentId   = parentId;
        this.alert      = alert;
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
