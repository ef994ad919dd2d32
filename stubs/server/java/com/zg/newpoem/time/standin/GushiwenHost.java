// Stand-in for app.gushiwen.org (poems, famous lines, authors, classics, account, favourites).
package com.zg.newpoem.time.standin;

import java.util.Collections;

/** app.gushiwen.org: http for content and account, https for favourites and collections. */
final class GushiwenHost implements Host {

    @Override
    public void handle(Call call) throws Exception {
        call.json(Collections.singletonMap("path", call.path));
    }
}
