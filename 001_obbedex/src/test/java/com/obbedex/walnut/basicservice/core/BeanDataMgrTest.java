/*
 * Runs BeanDataMgr against an in-memory MongoServer bound to a free loopback port, with one
 * MongoClient shared by the whole class. start builds the server, then the client, then a
 * BeanDataMgr whose resource lookup hands out that client under the name mongo_group; stop closes
 * the client before shutting the server down. The single test walks one fresh database through
 * save, load, paged find, update by id and by filter, and delete by id and by filter.
 */
package com.obbedex.walnut.basicservice.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.collect.ImmutableMap;
import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;
import com.my.basicservcie.common.CommonNameResourceServiceImpl;
import com.my.basicservcie.common.ServiceLoader;
import com.obbedex.walnut.basicservice.common.dataservice.BeanDataMgr;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;
import java.util.List;

import org.bson.types.ObjectId;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mongodb.morphia.annotations.Entity;
import org.mongodb.morphia.annotations.Id;

/** Mongo documents through BeanDataMgr, on an in-process mongo-java-server. */
public class BeanDataMgrTest {

    /**
     * Minimal Morphia entity stored in the note collection. The public no-argument constructor
     * lets the mapper build instances when loading, and the test reads the fields directly.
     */
    @Entity("note")
    public static class Note {
        @Id
        private ObjectId id;
        private String owner;
        private int rank;

        public Note() {
        }

        Note(String owner, int rank) {
            this.owner = owner;
            this.rank = rank;
        }
    }

    private static MongoServer server;
    private static MongoClient client;
    private static BeanDataMgr mgr;

    @BeforeClass
    public static void start() {
        server = new MongoServer(new MemoryBackend());
        // Port 0 lets the OS pick a free port, so getLocalAddress must be read after bind to learn
        // which one.
        server.bind("127.0.0.1", 0);
        InetSocketAddress address = server.getLocalAddress();
        client = new MongoClient(new ServerAddress(address.getHostString(), address.getPort()));
        // BeanDataMgr gets the shared client only when it asks for mongo_group; any other name
        // yields null.
        mgr = new BeanDataMgr("mongo_group", new CommonNameResourceServiceImpl<>(new ServiceLoader<MongoClient>() {
            @Override
            public MongoClient load(String name) {
                return "mongo_group".equals(name) ? client : null;
            }
        }));
    }

    @AfterClass
    public static void stop() {
        client.close();
        server.shutdownNow();
    }

    @Test
    public void saveLoadFindUpdateDelete() {
        // A database named from nanoTime keeps the counts below apart from data written by other
        // tests on the same server.
        String db = "db" + System.nanoTime();
        // save returns the generated id as a string; loadById, update and delete use it below.
        String id = mgr.save(new Note("ann", 1), db);
        mgr.save(new Note("ann", 2), db);
        mgr.save(new Note("ann", 3), db);
        mgr.save(new Note("bob", 9), db);

        Note loaded = mgr.loadById(Note.class, id, db);
        assertEquals("ann", loaded.owner);

        // pageNum is the number of documents skipped
        List<Note> page = mgr.findByParam(Note.class, ImmutableMap.of("owner", "ann"), db, "-rank", 1, 1);
        // Sorted by rank descending, ann's ranks are 3, 2, 1; skipping one and taking one leaves
        // rank 2.
        assertEquals(1, page.size());
        assertEquals(2, page.get(0).rank);
        // Null sort, skip and limit return every match: the three ann notes, without bob's.
        assertEquals(3, mgr.findByParam(Note.class, ImmutableMap.of("owner", "ann"), db, null, null, null).size());

        // Update by id reports the number of changed documents, here 1.
        assertEquals(Integer.valueOf(1), mgr.update(Note.class, id, ImmutableMap.of("rank", 7), db));
        assertEquals(7, ((Note) mgr.loadById(Note.class, id, db)).rank);
        // The filter update renames the owner on all three ann notes and reports 3.
        assertEquals(Integer.valueOf(3), mgr.update(Note.class, ImmutableMap.of("owner", "ann"),
                ImmutableMap.of("owner", "cid"), db));

        // Delete by id returns the removed document itself, whose id matches the saved one.
        assertEquals(id, mgr.delete(Note.class, id, db).id.toString());
        assertNull(mgr.loadById(Note.class, id, db));
        // A string that is not a valid ObjectId gives null here instead of throwing.
        assertNull(mgr.delete(Note.class, "not-an-object-id", db));
        // Delete by filter returns a count: one of the three cid notes was already deleted by id,
        // so 2 go, and only bob's note is left.
        assertEquals(Integer.valueOf(2), mgr.delete(Note.class, ImmutableMap.of("owner", "cid"), db));
        assertEquals(1, mgr.findByParam(Note.class, ImmutableMap.of(), db, null, null, null).size());
    }
}
