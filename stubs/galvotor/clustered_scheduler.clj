(ns galvotor.clustered-scheduler) ;; PLACEHOLDER
