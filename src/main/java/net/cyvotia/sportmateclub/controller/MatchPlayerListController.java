package net.cyvotia.sportmateclub.controller;

/**
 * Held by the team-sheet tab; the teams come from the match page (request type 310).
 */
public class MatchPlayerListController {
}
