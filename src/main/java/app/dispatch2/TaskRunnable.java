/*
 * kind 0 loads EmojiCompat when it is configured, inside a trace section. kind 1 does nothing.
 * kind 2 purges the executors registered in SchedulerPoolFactory.b and drops those already shut
 * down. kinds 3 and 5 each run one full pass of a TreeWalker, from two separate OMID packages,
 * through the same sequence of steps. kind 4 and the default post that walker's l runnable at once
 * and m after 200 ms. Every instance is stateless apart from kind, so one can be reposted freely.
 */
package app.dispatch2;

import android.os.Handler;
import android.view.View;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

import com.iab.omid.library.prebidorg.walking.TreeWalker;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import processor.NodeProcessor;
import processor.ProcessorFactory;
import app.json.scheduling.JsonScheduler;
import sessions.AdSessionManager;
import utils.JsonUtils;
import utils.TimeProvider;

/* Runs one of several unrelated background jobs, selected by kind. */
public final class TaskRunnable implements Runnable {
	
	public final int kind;
	
	public TaskRunnable(int type) {
		kind = type;
	}
	
	@Override
	public final void run() {
		switch(kind) {
			case 0:
				try {
	                TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
	                // EmojiCompat.get() fails before configuration, so an unconfigured EmojiCompat
	                // makes this task a no-op.
	                if(EmojiCompat.isConfigured()) {
	                	EmojiCompat.get().load();
	                }
	           } finally {
		          TraceCompat.endSection();
		   }
	      break;
		  case 1:
	      // The empty job is the only kind with its own toString name, "EmptyRunnable".
	      break;
		  case 2:
			  // The loop iterates a copy of the key set, so removing shut-down executors inside it
			  // never modifies the collection being traversed.
			  for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(SchedulerPoolFactory.b.keySet())) {
	            if (executor.isShutdown()) {
	              SchedulerPoolFactory.b.remove(executor);
	              continue;
	            }
	            // purge removes cancelled tasks still queued in a live executor.
	            executor.purge();
	          }
			break;
			case 3: {
				TreeWalker walker = TreeWalker.getInstance();
      		    // These per-pass fields are reset before walking, so nothing from the previous
      		    // pass leaks into this one.
      		    walker.b = 0;
				ArrayList trackedViews = walker.d;
		        trackedViews.clear();
		        walker.c = false;
		        // The search stops at the first session whose e() is true. Only that flag decides
		        // whether the sessions receive trackedViews at the end of the pass.
		        for (com.iab.omid.library.prebidorg.adsession.a_2 session : AdSessionManager.getInstance().getSessions()) {
		             if (session.e()) {
		                  walker.c = true;
		                  break;
		             }
		        }
				// Start time of the pass, subtracted at the end to give the duration handed to the
				// loggers.
				walker.h = TimeProvider.now();
				com.iab.omid.library.prebidorg.walking.a_2 viewWalker = walker.f;
				viewWalker.e();
				// One timestamp is shared by every node scheduled during this pass.
				long time = TimeProvider.now();
				ProcessorFactory factory = walker.e_3;
      			NodeProcessor rootProcessor = factory.getRootProcessor();
      			int trackedCount = viewWalker.b().size();
      			JsonScheduler jsonScheduler = walker.g;
				// Each id from viewWalker.b() gets its own root node, scheduled alone with a
				// one-element id set. A child node carrying the id and class name is attached only
				// when a class name exists. Otherwise the root is scheduled without a child.
				if(trackedCount > 0) {
					for (String trackedId : viewWalker.b()) {
		                JSONObject contextNode = rootProcessor.process(null);
		                View trackedView = viewWalker.a(trackedId);
		                
		                NodeProcessor objectSetter = factory.getChildProcessor();
		                String trackedClassName  = viewWalker.b(trackedId);
		            
		                if (trackedClassName  != null) {
		                  JSONObject childContextNode = objectSetter.process(trackedView);
		                  JsonUtils.putViewId(childContextNode, trackedId);
		                  JsonUtils.putClassName(childContextNode, trackedClassName );
		                  JsonUtils.putChild(contextNode, childContextNode);
		                }
		                JsonUtils.finishNode(contextNode);
		                
		                HashSet<String> nodesToProcess = new HashSet<>();
		                nodesToProcess.add(trackedId);
		                jsonScheduler.scheduleSync(contextNode, nodesToProcess, time);
		          	}
		     	}
		   		 
		   		 
		   		// When viewWalker.c() has entries, one root node is built with the walker passed
		   		// in and scheduled as an update for that whole set. An empty set schedules a reset
		   		// instead.
		   		if(viewWalker.c().size() > 0) {
			          JSONObject contextNode = rootProcessor.process(null);
			          rootProcessor.process(null, contextNode, walker, true, false);
			          JsonUtils.finishNode(contextNode);
			          jsonScheduler.scheduleUpdate(contextNode, viewWalker.c(), time);
			          
			          // trackedViews is handed to every session, not only the one that set the
			          // flag.
			          if (walker.c) {
			            for (com.iab.omid.library.prebidorg.adsession.a_2 session : AdSessionManager.getInstance().getSessions()) {
			              session.a(trackedViews);
			            }
		          	}
		        } else {
				   jsonScheduler.scheduleReset();
		        }
				viewWalker.a();
				// The difference is treated as nanoseconds. For example, 3,500,000 ns is reported
				// as 3 ms, truncated, to every logger, and nano loggers also receive the raw
				// 3,500,000.
				long time2 = (TimeProvider.now() - walker.h);
				ArrayList loggers = walker.a;
				if (loggers.size() > 0) {
	      			for (TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<TreeWalker.TreeWalkerTimeLogger>) loggers) {
	        			logger.onTreeProcessed(walker.b, TimeUnit.NANOSECONDS.toMillis(time2));
	        			if (logger instanceof TreeWalker.TreeWalkerNanoTimeLogger) {
	          				((TreeWalker.TreeWalkerNanoTimeLogger)logger).onTreeProcessedNano(walker.b, time2);
	        			}
	      			}
				}
			break;
			}
			case 4: {
				// Nothing is posted when the static handler is null. Otherwise l runs as soon as
				// possible and m after 200 ms.
				Handler handler = TreeWalker.k;
				if(handler != null) {
		            handler.post(TreeWalker.l);
		            //200ms
		            TreeWalker.k.postDelayed(TreeWalker.m, 200L);
		        }
			break;
			}
			case 5: {
				// The same pass as kind 3, step for step, against the startio TreeWalker, session
				// registry and helpers. A change to one copy usually needs the same change in the
				// other.
				com.iab.omid.library.startio.walking.TreeWalker walker = com.iab.omid.library.startio.walking.TreeWalker.getInstance();
      		    walker.b = 0;
				ArrayList trackedViews = walker.d;
		        trackedViews.clear();
		        walker.c = false;
		        for (com.iab.omid.library.startio.adsession.a_2 session : com.iab.omid.library.startio.internal.c_2.c().a()) {
		             if (session.e()) {
		                  walker.c = true;
		                  break;
		             }
		        }
				walker.h = com.iab.omid.library.startio.utils.f_2.b();
				com.iab.omid.library.startio.walking.a_2 viewWalker = walker.f;
				viewWalker.e();
				long time = com.iab.omid.library.startio.utils.f_2.b();
				com.iab.omid.library.startio.processor.b_2 factory = walker.e;
      			com.iab.omid.library.startio.processor.a_2 rootProcessor = factory.a();
      			int trackedCount = viewWalker.b().size();
      			com.iab.omid.library.startio.walking.b_2 jsonScheduler = walker.g;
				if(trackedCount > 0) {
					for (String trackedId : viewWalker.b()) {
		                JSONObject contextNode = rootProcessor.a(null);
		                View trackedView = viewWalker.a(trackedId);
		                
		                com.iab.omid.library.startio.processor.a_2 objectSetter = factory.b();
		                String trackedClassName  = viewWalker.b(trackedId);
		            
		                if (trackedClassName  != null) {
		                  JSONObject childContextNode = objectSetter.a(trackedView);
		                  com.iab.omid.library.startio.utils.c_2.a(childContextNode, trackedId);
		                  com.iab.omid.library.startio.utils.c_2.b(childContextNode, trackedClassName );
		                  com.iab.omid.library.startio.utils.c_2.a(contextNode, childContextNode);
		                }
		                com.iab.omid.library.startio.utils.c_2.b(contextNode);
		                
		                HashSet<String> nodesToProcess = new HashSet<>();
		                nodesToProcess.add(trackedId);
		                jsonScheduler.a(contextNode, nodesToProcess, time);
		          	}
		     	}
		   		 
		   		 
		   		if(viewWalker.c().size() > 0) {
			          JSONObject contextNode = rootProcessor.a(null);
			          rootProcessor.a(null, contextNode, walker, true, false);
			          com.iab.omid.library.startio.utils.c_2.b(contextNode);
			          jsonScheduler.b(contextNode, viewWalker.c(), time);
			          
			          if (walker.c) {
			            for (com.iab.omid.library.startio.adsession.a_2 session : com.iab.omid.library.startio.internal.c_2.c().a()) {
			              session.a(trackedViews);
			            }
		          	}
		        } else {
				   jsonScheduler.b();
		        }
				viewWalker.a();
				long time2 = (com.iab.omid.library.startio.utils.f_2.b() - walker.h);
				ArrayList loggers = walker.a;
				if (loggers.size() > 0) {
	      			for (com.iab.omid.library.startio.walking.TreeWalker.TreeWalkerTimeLogger logger : (ArrayList<com.iab.omid.library.startio.walking.TreeWalker.TreeWalkerTimeLogger>) loggers) {
	        			logger.onTreeProcessed(walker.b, TimeUnit.NANOSECONDS.toMillis(time2));
	        			if (logger instanceof com.iab.omid.library.startio.walking.TreeWalker.TreeWalkerNanoTimeLogger) {
	          				((com.iab.omid.library.startio.walking.TreeWalker.TreeWalkerNanoTimeLogger)logger).onTreeProcessedNano(walker.b, time2);
	        			}
	      			}
				}
			break;
			}
			default: {
				// The startio counterpart of kind 4, reached by any kind not listed above.
				Handler handler = com.iab.omid.library.startio.walking.TreeWalker.k;
				if(handler != null) {
		            handler.post(com.iab.omid.library.startio.walking.TreeWalker.l);
		            //200ms
		            com.iab.omid.library.startio.walking.TreeWalker.k.postDelayed(com.iab.omid.library.startio.walking.TreeWalker.m, 200L);
		        }
			}
		}
	}
	
	@Override
	public String toString() {
		// Other kinds keep the default Object name, which carries no hint of the job.
		switch(kind) {
			case 1:
	            return "EmptyRunnable";
	       	default:
	            return super.toString();
		}
    }
}
