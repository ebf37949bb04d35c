/*
 * Country entry with only the BaseObject fields and no state of its own.
 */
package net.cyvotia.sportmateclub.vo;

public class CountryObject extends BaseObject {

    public CountryObject(){

    }
}
