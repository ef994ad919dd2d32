// Stand-in for one outside server the app calls (see StandIn, which routes to it by Host header).
package com.zg.newpoem.time.standin;

/**
 * One stand-in server. {@link StandIn#hosts()} maps each host name (without port) to one of these;
 * a new host is one class plus one registration line there.
 */
public interface Host {

    /** Answers the call with one of its json/png/text methods; an unanswered call gets a 404. */
    void handle(Call call) throws Exception;
}
