// Stand-in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore), which no registry
// here serves. It has only what NotificationReceiver calls:
// getInstance().collection(..).document(..).update(field, value), and keeps the written fields in
// memory, per document path, for the life of the process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    public class CollectionReference {
        private final String path;

        CollectionReference(String path) {
            this.path = path;
        }

        public DocumentReference document(String documentPath) {
            return new DocumentReference(path + "/" + documentPath);
        }
    }

    public class DocumentReference {
        private final String path;

        DocumentReference(String path) {
            this.path = path;
        }

        public Task<Void> update(String field, Object value) {
            synchronized (documents) {
                documents.computeIfAbsent(path, k -> new HashMap<>()).put(field, value);
            }
            return Tasks.forResult(null);
        }
    }
}
