package net.cyvotia.sportmateclub.provider;

/**
 * Empty holder; nested column sets are declared in separate files.
 */
public class SportMateContract {
}
